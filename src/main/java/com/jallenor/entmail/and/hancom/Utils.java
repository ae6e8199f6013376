/*
 * Static helpers for an Android app that handles attached files. String routines split a path into
 * its name, base name and extension, and accept both '/' and '\' as separators. Attachment helpers
 * find a path or file name for a content or file Uri by querying ATTACHMENT_META_COLUMNS, then
 * copy the attachment's stream into the app's files directory through copyFrom, which chooses a
 * full copy or a length-limited one. Permission helpers build a grant array that isPermissionOK,
 * the rationale check and requestPermissions all read by index. They also record in default
 * SharedPreferences which permissions have been asked.
 */
package com.jallenor.entmail.and.hancom;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Utils {
	/**
	 * Size of the read buffer used by copy and copyPartial, which is 40960 bytes.
	 */
	public static final int BUF_SIZE = 40*1024;
	/**
	 * Read before every chunk in copy, so when it is true the copy ends early. It is static, so
	 * every caller shares it.
	 */
	private static boolean STOP_WRITE = false;
	private static boolean COPY_START = false;
	public static final char EXTENSION_SEPARATOR = '.';
	/**
	 * Key in default SharedPreferences under which the set of already-asked permission names is
	 * stored.
	 */
	public static final String PermissionAsk = "PermissionAsk";

	private static final char UNIX_SEPARATOR = '/';
	private static final char WINDOWS_SEPARATOR = '\\';

	/**
	 * Projection for attachment queries. getFilePath reads DATA and falls back to DISPLAY_NAME,
	 * while getFileName(resolver, uri) reads only DISPLAY_NAME.
	 */
	public static final String[] ATTACHMENT_META_COLUMNS = new String[] {
			MediaStore.MediaColumns.DISPLAY_NAME,
			MediaStore.MediaColumns._ID,
			MediaStore.MediaColumns.DATA
	};

	/**
	 * Returns the text after the last separator, so "a/b.txt" gives "b.txt". With no separator the
	 * index is -1 and the whole string comes back. Unlike getName, this method does not check for
	 * null.
	 */
	public static String getFileName(String path) {
		int index = indexOfLastSeparator(path);
		return path.substring(index + 1);
	}

	public static String getName(String filename) {
		if (filename == null) {
			return null;
		}
		return filename.substring(indexOfLastSeparator(filename) + 1);
	}

	public static String getExtension(String filename) {
		if (filename == null) {
			return null;
		}
		int index = indexOfExtension(filename);
		if (index == -1) {
			return "";
		} else {
			// Only the last dot counts and the result is lowercased, so "a.TAR.GZ" gives "gz".
			return filename.substring(index + 1).toLowerCase();
		}
	}

	/**
	 * A dot counts only if it comes after the last separator. "dir.v1/readme" gives -1 because the
	 * separator at 6 comes after the dot at 3, while "a/b.txt" gives 3.
	 */
	public static int indexOfExtension(String filename) {
		if (filename == null) {
			return -1;
		}
		int extensionPos = filename.lastIndexOf(EXTENSION_SEPARATOR);
		int lastSeparator = indexOfLastSeparator(filename);
		return lastSeparator > extensionPos ? -1 : extensionPos;
	}

	public static int indexOfLastSeparator(String filename) {
		if (filename == null) {
			return -1;
		}
		int lastUnixPos = filename.lastIndexOf(UNIX_SEPARATOR);
		int lastWindowsPos = filename.lastIndexOf(WINDOWS_SEPARATOR);
		// lastIndexOf returns -1 when a character is absent, so the maximum is -1 only when
		// neither separator occurs. In a mixed path such as "a\b/c", the later separator wins.
		return Math.max(lastUnixPos, lastWindowsPos);
	}

	/**
	 * For example, "dir/report.v2.pdf" becomes "report.v2.pdf" and then "report.v2".
	 */
	public static String getBaseName(String filename) {
		return removeExtension(getName(filename));
	}

	public static String removeExtension(String filename) {
		if (filename == null) {
			return null;
		}
		int index = indexOfExtension(filename);
		if (index == -1) {
			return filename;
		} else {
			return filename.substring(0, index);
		}
	}

	/**
	 * Copies every file of the given assets folder to internal storage.
	 * @param context
	 * @param assetFolder
	 */
	public static String[] copyTestFiles(Context context, String assetFolder) {
		AssetManager am = context.getResources().getAssets();
		String files[] = null;
		try {
			files = am.list(assetFolder);
			// Each asset name is used as both the source and the target, so the files land flat in
			// the files directory under their asset names. If listing throws, the error is printed
			// and null is returned.
			for (String file: files) {
				saveAssets(context, assetFolder + "/", file, file);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return files;
	}

	/**
	 * Copies every file of the given assets folder to internal storage.
	 * @param context
	 * @param assetFolder
	 */
	public static String[] copyTestFilesFromInternal(Context context, String assetFolder) {
		// Same steps as copyTestFiles: it returns the listed names, or null if listing fails.
		AssetManager am = context.getResources().getAssets();
		String files[] = null;
		try {
			files = am.list(assetFolder);
			for (String file: files) {
				saveAssets(context, assetFolder + "/", file, file);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return files;
	}

	private static void  saveAssets(Context context, String prefix, String name, String targetFileName) {
		OutputStream out = null;
		InputStream in = null;
		try {
			in = context.getResources().getAssets().open(prefix+name);
			// On API 24 and above the file is opened MODE_PRIVATE; below that, world-readable and
			// world-writable flags are used. Without MODE_APPEND, an existing file of the same
			// name is overwritten.
			out = context.openFileOutput(targetFileName, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)? Context.MODE_PRIVATE : (Context.MODE_WORLD_READABLE | Context.MODE_WORLD_WRITEABLE));
			try {
				byte[] buffer = new byte[1024];
				int read;

				while((read = in.read(buffer)) != -1){
					out.write(buffer, 0, read);
				}

			} catch (IOException e) {
				// Rethrown so the finally block closes both streams before the outer catch prints
				// the error. The caller gets no failure signal.
				throw e;
			} finally {
				if (in != null) in.close();
				if (out != null) out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *  Get file path from attachment intent
	 * @param resolver
	 * @param attachmentIntent
	 * @return
	 */
	public static String getFilePath(ContentResolver resolver, Intent attachmentIntent) {
		String path = null;
		Cursor metaCursor = null;
		// Only content and file schemes are handled; any other scheme returns null.
		Uri uri = attachmentIntent.getData();
		String scheme = uri.getScheme();
		if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
			// Any failure leaves path null and is swallowed. An example is getColumnIndexOrThrow
			// throwing when the provider lacks a column.
			try {
				// Query the Uri to get the real file path

				metaCursor = resolver.query(uri, ATTACHMENT_META_COLUMNS, null, null, null);
				int dataIdx = metaCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
				int nameIdx = metaCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
				if (metaCursor != null && metaCursor.moveToFirst()) {
					path = metaCursor.getString(dataIdx);
					// The DATA column can be null for some providers. In that case the display
					// name is returned, which is a bare name rather than a path.
					if (path == null) {
						path = metaCursor.getString(nameIdx);
					}
				}
			} catch (Exception e) {
			} finally {
				if (metaCursor != null) {
					metaCursor.close();
				}
			}
		} else if (scheme.equals(ContentResolver.SCHEME_FILE)) {
			path = uri.getPath();
		}
		return path;
	}

	/**
	 *  Get Filename from attachment uri
	 * @param resolver
	 * @param uri
	 * @return
	 */
	public static String getFileName(ContentResolver resolver, Uri uri) {
		String fileName = null;
		String scheme = uri.getScheme();
		Cursor metaCursor = null;
		if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
			try {
				metaCursor = resolver.query(uri, ATTACHMENT_META_COLUMNS,
						null, null, null);
				int nameIdx = metaCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
				if (metaCursor != null && metaCursor.moveToFirst()) {
					String path = metaCursor.getString(nameIdx);
					File file = new File(path);
					// Wrapping the name in a File and a Uri keeps only the last path segment, so
					// "x/y.pdf" becomes "y.pdf".
					fileName = Uri.fromFile(file).getLastPathSegment();
				}
			} catch (Exception e) {
				// On any query failure, the code falls back to getFilePath and strips the
				// directory part. getFilePath reads only the intent's data, so the action given
				// here has no effect.
				fileName = getFilePath(resolver, new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED, uri));
				if (fileName != null && fileName.lastIndexOf(File.separator) >= 0) {
					fileName = fileName.substring(fileName.lastIndexOf(File.separator)	+ File.separator.length());
				}
			} finally {
				if (metaCursor != null) {
					metaCursor.close();
				}
			}
		} else if (scheme.equals(ContentResolver.SCHEME_FILE)) {
			fileName = uri.getLastPathSegment();
		}
		return fileName;
	}

	/**
	 *  Get Filename from attachment intent
	 * @param resolver
	 * @param attachmentIntent
	 * @return
	 */
	public static String getFileName(ContentResolver resolver, Intent attachmentIntent) {
		Bundle extras = attachmentIntent.getExtras();
		// A "EXCHANGE_FILENAME" string extra takes precedence over anything derived from the Uri.
		if( extras != null && null != extras.getString("EXCHANGE_FILENAME")) {
			return extras.getString("EXCHANGE_FILENAME");
		} else {
			Uri uri = attachmentIntent.getData();
			String fileName = null;
			if (uri == null) {
				return fileName;
			}
			String path = Utils.getFilePath(resolver, attachmentIntent);
			if (path != null && path.lastIndexOf(File.separator) >= 0) {
				path = path.substring(path.lastIndexOf(File.separator) + File.separator.length());
			}
			// A name without a dot triggers a second lookup through getFileName(resolver, uri). If
			// that also yields null, the name becomes "Temp" followed by the millisecond clock
			// value.
			if (path == null || path.contains(".") == false) {
				path = getFileName(resolver, uri);
			}
			if (path == null) {
				path = "Temp" + System.currentTimeMillis();
			}
			return path;
		}
	}

	/**
	 * Get Temporary file path
	 * @param context
	 * @param attachmentUri
	 * @return copyfile to internal storage
	 */
	public static String getTemporaryFilePath(Context context, Uri attachmentUri, Intent intent) {
		ContentResolver resolver = context.getContentResolver();

		// temp FOLDER set in internal storage
		String rootPath = context.getFilesDir() + "/";

		try {
			// The name comes from the intent, not from attachmentUri, and it may contain ".."
			// segments.
			File file = new File(rootPath, getFileName(resolver, intent));
			String path = file.getCanonicalPath();
			String basePath = new File(rootPath).getCanonicalPath();
			// The canonical path must start with the files directory plus a separator. A name like
			// "../x" resolves to the parent directory, so null is returned before any stream is
			// opened. The added separator also stops a sibling directory such as "files2" from
			// passing the prefix match.
			if (!path.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
				return null;
			}
			InputStream attachmentIn = resolver.openInputStream(attachmentUri);
			path.lastIndexOf(".");

			try {
				// Passing -1 selects a full copy. The result is the canonical path on success, and
				// null if the copy fails or an exception occurs.
				if (copyFrom(attachmentIn, file, -1)) {
					return path;
				}
			} finally {
				if (attachmentIn != null) {
					try {
						attachmentIn.close();
					} catch (IOException ignored) {
					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Each read asks for at most the bytes still owed, so 100000 bytes read as 40960, 40960 and
	 * then 18080. The loop ends at end of stream, or when remain reaches 0, because a zero-length
	 * read returns 0. A byteSiz of 0 copies nothing.
	 */
	public static void copyPartial(InputStream in, OutputStream out, int byteSiz) throws IOException {
		byte[] buf =  new byte[BUF_SIZE];
		int max = BUF_SIZE;
		int n = 0;
		int remain = byteSiz;
		while ((n = in.read(buf, 0, (remain < max) ? remain : max)) > 0) {
			remain  -= n;
			out.write(buf, 0, n);
		}
	}

	public static void copy(InputStream in, OutputStream out) throws IOException {
		COPY_START = true;
		byte[] buf =  new byte[BUF_SIZE];
		int n = 0;
		// The flag is checked before each read, so a stop takes effect after the current chunk.
		// Neither stream is closed here; the caller owns them.
		while (!STOP_WRITE && (n = in.read(buf)) >= 0) {
			out.write(buf, 0, n);
		}
		COPY_START = false;
	}

	/**
	 * A negative byteSiz means a full copy; otherwise at most byteSiz bytes are copied. If mkdirs
	 * fails, the code only dumps the stack and still attempts the copy. Any exception gives false,
	 * and the input stream is left open for the caller.
	 */
	public static boolean copyFrom(InputStream in, File dstFile, int byteSiz) {
		File pathFolder = dstFile.getParentFile();
		if (!pathFolder.exists()){
			if (!pathFolder.mkdirs()) Thread.dumpStack();
		}
		try {
			FileOutputStream out = new FileOutputStream(dstFile);
			try {
				if (byteSiz < 0)
					copy(in, out);
				else {
					copyPartial(in, out, byteSiz);
				}
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 1. permission granted 체크
	 * 2. set granted value
	 * @param permissions
	 * @return
	 */
	public static int[] getPermissionGranted(Context context, String[] permissions) {
		int[] granted = new int[permissions.length];
		// Falls back to M when the app's own package info cannot be read.
		int targetSdkVersion = Build.VERSION_CODES.M;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			targetSdkVersion = info.applicationInfo.targetSdkVersion;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < permissions.length; i++) {
			String permission = permissions[i];
			// Apps targeting M or later use Context.checkSelfPermission. Older targets use
			// PermissionChecker, which also accounts for app-op state.
			int result = (targetSdkVersion >= Build.VERSION_CODES.M) ?
					context.checkSelfPermission(permission) : PermissionChecker.checkSelfPermission(context, permission);
			granted[i] = result; // PackageManager.PERMISSION_GRANTED, android.content.pm.PackageManager.PERMISSION_DENIED
		}
		return granted;
	}

	/**
	 * 1. permission granted check
	 * @param granted
	 * @return
	 */
	public static boolean isPermissionOK(Context context, int[] granted) {
		// An empty array counts as all granted.
		boolean ok = true;
		for (int i = 0; i < granted.length; i++) {
			if (granted[i] != PackageManager.PERMISSION_GRANTED) {
				ok = false;
				break;
			}
		}
		return ok;
	}

	/**
	 * Check by shouldShowRequestPermissionRationale
	 * - returns false as soon as a permission that is not granted should not show a rationale
	 * @param activity
	 * @param granted
	 * @param permissions
	 */
	public static boolean checkShouldShowRequestPermissionRationale(Activity activity, int[] granted, String[] permissions) {
		// Returns true when nothing is denied or every denied permission should show a rationale.
		// granted and permissions are parallel arrays indexed together.
		boolean reqOnce = true;
		for (int i = 0; i < granted.length; i++) {
			if (granted[i] != PackageManager.PERMISSION_GRANTED) {
				if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
					reqOnce = false;
					break;
				}
			}
		}
		return reqOnce;
	}

	/**
	 * 1. permission grant check
	 * 2. request permission
	 * @param activity
	 */
	public static void requestPermissions(Activity activity, int[] granted, String[] permissions, int requestCode) {
		List<String> reqPermission = new ArrayList<String>();
		for (int i = 0; i < granted.length; i++) {
			if (granted[i] != PackageManager.PERMISSION_GRANTED) {
				reqPermission.add(permissions[i]);
			}
		}
		// Only denied permissions are requested. When all are granted, no request is made and no
		// result callback follows.
		if (reqPermission.size() > 0) {
			ActivityCompat.requestPermissions(activity, reqPermission.toArray(new String[reqPermission.size()]), requestCode);
		}
	}

	public static void setPermissionAsk(Context context, String[] permissions) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		Set<String> permitSet = pref.getStringSet(PermissionAsk, null);
		SharedPreferences.Editor editor = pref.edit();

		// New names are merged into the stored set, where duplicates collapse. commit writes the
		// change synchronously.
		if (permitSet == null) {
			permitSet = new HashSet<String>();
		} else {
			// the set returned by getStringSet must not be modified in place
			permitSet = new HashSet<String>(permitSet);
		}
		for (String permit : permissions) {
			if (!permitSet.contains(permit)){
				permitSet.add(permit);
			}
		}
		editor.putStringSet(PermissionAsk, permitSet);
		editor.commit();
	}


	/**
	 *
	 * @param context
	 * @param permissions
	 * @return true if every permission has been asked before, otherwise false
	 */
	public static boolean checkPermissionAsk(Context context, String[] permissions) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		Set<String> permitSet = pref.getStringSet(PermissionAsk, null);
		// If no set has been stored, the result is false. An empty permissions array with a stored
		// set gives true.
		if (permitSet != null) {
			for(String permit : permissions) {
				if(!permitSet.contains(permit)) {
					return false;
				}
			}
		} else {
			return false;
		}
		return true;
	}

}
