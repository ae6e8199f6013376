/*
 * Binder interface that carries Activity lifecycle steps (create, start, restart, resume, pause,
 * stop, destroy) to an implementation, plus activity results, permission results, state saving and
 * back presses. setWrapper hands it an IObjectWrapper. Every method declares RemoteException, so
 * callers must handle a failed call.
 */
package ads.internal;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IActivityCallbacks extends IInterface
{
	void setWrapper(IObjectWrapper wrapper) throws RemoteException;

	void onCreate(Bundle savedInstanceState) throws RemoteException;

	void onResume() throws RemoteException;

	void onPause() throws RemoteException;

	boolean isFinished() throws RemoteException;

	void onStart() throws RemoteException;

	void onStop() throws RemoteException;

	void onCreateComplete() throws RemoteException;

	void onDestroyComplete() throws RemoteException;

	void onActivityResult(int requestCode, int resultCode, Intent data) throws RemoteException;

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) throws RemoteException;

	void onSaveState(Bundle savedInstanceState) throws RemoteException;

	void onRestart() throws RemoteException;

	void onDestroy() throws RemoteException;

	void onBackPressed() throws RemoteException;
}
