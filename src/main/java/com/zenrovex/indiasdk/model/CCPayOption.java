/*
 * Groups payment option entries into one list per option type, each held in its own field with a
 * getter and setter, plus a description, an image int and a selection flag for the group itself.
 * Instances travel between Android components as a Parcelable: writeToParcel and the Parcel
 * constructor walk the eleven lists and three scalars in one fixed order, which both sides must
 * keep identical. The UPI list differs from the rest: getOPTUPI discards the stored list and
 * rebuilds it from a JSON literal inside the method, while getOPTUPI1 returns whatever the field
 * currently holds, including a list from setOPTUPI or from a parcel.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CCPayOption implements Parcelable {

  /**
   * Each list stays null until a setter or the parcel constructor fills it, and the getters return
   * the stored reference, so callers see null rather than an empty list for a type that was never
   * set.
   */
  private ArrayList<CCPayOptionDetail> OPTMOBP = null;
  private ArrayList<CCPayOptionDetail> OPTWLT = null;
  private ArrayList<CCPayOptionDetail> OPTIVRS = null;
  private ArrayList<CCPayOptionDetail> OPTUPI = null;
  private ArrayList<CCPayOptionDetail> OPTDBCRD = null;
  private ArrayList<CCPayOptionDetail> OPTCASHC = null;
  private ArrayList<CCPayOptionDetail> OPTNBK = null;
  private ArrayList<CCPayOptionDetail> OPTNEFT = null;
  private ArrayList<CCPayOptionDetail> OPTCRDC = null;
  private ArrayList<CCPayOptionDetail> OPTSPOS = null;
  private ArrayList<CCPayOptionDetail> OPTPL = null;
  private String payOptDesc;
  private int payOptImage;
  /**
   * Selection state of the whole group, carried through the parcel as a single byte that is 1 for
   * true and 0 for false.
   */
  private boolean isSelected;

  /**
   * Leaves every list null; callers fill only the types they need through the setters.
   */
  public CCPayOption() {
  }

  /**
   * Reads values in exactly the order writeToParcel writes them, cash list first and selection
   * byte last, not in declaration order; reordering either side shifts every later value into the
   * wrong field. readArrayList rebuilds each element through CCPayOptionDetail's CREATOR using the
   * given class loader, and a list written as null comes back as null.
   */
  public CCPayOption(Parcel in) {
    OPTCASHC = in.readArrayList(CCPayOptionDetail.class.getClassLoader());
    OPTCRDC = in.readArrayList(CCPayOptionDetail.class.getClassLoader());
    OPTDBCRD = in.readArrayList(CCPayOptionDetail.class.getClassLoader());
    OPTIVRS = in.readArrayList(CCPayOptionDetail.class.getClassLoader());
    OPTMOBP = in.readArrayList(CCPayOptionDetail.class.getClassLoader());
    OPTNBK = in.readArrayList(CCPayOptionDetail.class.getClassLoader());
    OPTNEFT = in.readArrayList(CCPayOptionDetail.class.getClassLoader());
    OPTUPI = in.readArrayList(CCPayOptionDetail.class.getClassLoader());
    OPTWLT = in.readArrayList(CCPayOptionDetail.class.getClassLoader());
    OPTPL = in.readArrayList(CCPayOptionDetail.class.getClassLoader());
    OPTSPOS = in.readArrayList(CCPayOptionDetail.class.getClassLoader());
    payOptDesc = in.readString();
    payOptImage = in.readInt();
    isSelected = in.readByte() != 0;
  }

  /**
   * Used by Android to recreate instances, and arrays of them, from a parcel; newArray returns an
   * array of nulls of the requested size.
   */
  public static final Creator<CCPayOption> CREATOR
        = new Creator<CCPayOption>() {
    @Override
    public CCPayOption createFromParcel(Parcel in) {
      return new CCPayOption(in);
    }

    @Override
    public CCPayOption[] newArray(int size) {
      return new CCPayOption[size];
    }
  };

  public ArrayList<CCPayOptionDetail> getOPTCASHC() {
    return OPTCASHC;
  }

  public ArrayList<CCPayOptionDetail> getOPTCRDC() {
    return OPTCRDC;
  }

  public ArrayList<CCPayOptionDetail> getOPTDBCRD() {
    return OPTDBCRD;
  }


  public ArrayList<CCPayOptionDetail> getOPTIVRS() {
    return OPTIVRS;
  }

  public ArrayList<CCPayOptionDetail> getOPTMOBP() {
    return OPTMOBP;
  }

  public ArrayList<CCPayOptionDetail> getOPTNBK() {
    return OPTNBK;
  }

  public ArrayList<CCPayOptionDetail> getOPTNEFT() {
    return OPTNEFT;
  }

  public ArrayList<CCPayOptionDetail> getOPTPL() {
    return OPTPL;
  }


  public ArrayList<CCPayOptionDetail> getOPTSPOS() {
    return OPTSPOS;
  }


  // Rebuilds the UPI app list from the built-in JSON on every call.
  public ArrayList<CCPayOptionDetail> getOPTUPI() {
    // Replaces the field with a fresh list before parsing, so anything stored through setOPTUPI or
    // read from a parcel is lost once this getter runs, and two calls return two distinct lists.
    try {
      OPTUPI = new ArrayList<>();

      // Six objects, one per UPI app plus a final catch-all, each with the same keys that the loop
      // below reads by name. The escaped quote sequences in whereToFindUPI become plain quotes
      // inside the HTML text once the JSON is parsed.
      JSONArray jsonArray = new JSONArray("[{\n"
          + "\"pay_opt_type\": \"OPTUPI\",\n"
          + "\"pay_opt_desc\": \"Unified Payments\",\n"
          + "\"card_type\": \"UPI\",\n"
          + "\"card_name\": \"BHIM\",\n"
          + "\"account_data_at\": \"CCAvenue\",\n"
          + "\"account_status\": \"ACTI\",\n"
          + "\"pay_opt_disp_order\": \"15\",\n"
          + "\"card_status_message\": \"\",\n"
          + "\"card_disp_order\": \"20\",\n"
          + "\"account_si\": \"N\",\n"
          + "\"gtw_integration\": \"\",\n"
          + "\"account_upiqr\": \"N\",\n"
          + "\"account_otp\": \"N\",\n"
          + "\"optim_flag\": \"N\",\n"
          + "\"gtw_id\": \"BHIM\",\n"
          + "\"upiHandler\":[\"@upi\"],\n"
          + "\"whereToFindUPI\": \"1. Open <b>BHIM</b> app.<br>2. Tap on <b>\\\"Profile\\\"</b> tab below my information.<br>3. Your <b>\\\"UPI ID\\\"</b> is below QR Code\"\n"
          + "},\n"

          + "{\n"
          + "\"pay_opt_type\": \"OPTUPI\",\n"
          + "\"pay_opt_desc\": \"Unified Payments\",\n"
          + "\"card_type\": \"UPI\",\n"
          + "\"card_name\": \"PhonePe\",\n"
          + "\"account_data_at\": \"CCAvenue\",\n"
          + "\"account_status\": \"ACTI\",\n"
          + "\"pay_opt_disp_order\": \"15\",\n"
          + "\"card_status_message\": \"\",\n"
          + "\"card_disp_order\": \"20\",\n"
          + "\"account_si\": \"N\",\n"
          + "\"gtw_integration\": \"\",\n"
          + "\"account_upiqr\": \"N\",\n"
          + "\"account_otp\": \"N\",\n"
          + "\"optim_flag\": \"N\",\n"
          + "\"gtw_id\": \"PhonePe\",\n"
          + "\"upiHandler\":[\"@ybl\"],\n"
          + "\"whereToFindUPI\": \"1. Open <b>PhonePe</b> app.<br>2. Tap on <b>\\\"My Accounut\\\"</b> in navigation bar.<br>3. Then tap on <b>\\\"BHIM UPI ID\\\"</b>\"\n"
          + "},\n"

          + "{\n"
          + "\"pay_opt_type\": \"OPTUPI\",\n"
          + "\"pay_opt_desc\": \"Unified Payments\",\n"
          + "\"card_type\": \"UPI\",\n"
          + "\"card_name\": \"GPay\",\n"
          + "\"account_data_at\": \"CCAvenue\",\n"
          + "\"account_status\": \"ACTI\",\n"
          + "\"pay_opt_disp_order\": \"15\",\n"
          + "\"card_status_message\": \"\",\n"
          + "\"card_disp_order\": \"20\",\n"
          + "\"account_si\": \"N\",\n"
          + "\"gtw_integration\": \"\",\n"
          + "\"account_upiqr\": \"Y\",\n"
          + "\"account_otp\": \"N\",\n"
          + "\"optim_flag\": \"N\",\n"
          + "\"gtw_id\": \"GooglePay\",\n"
          + "\"upiHandler\":[\"@okhdfcbank\",\"@oksbi\",\"@okaxis\",\"@okicici\"],\n"
          + "\"whereToFindUPI\": \"1. Open <b>\\\"Google Pay\\\" (Tez)</b> app.<br>2. Tap on your name on the top left.<br>3. Your <b>\\\"UPI ID\\\"</b> is below your email ID or mobile number.\"\n"
          + "},\n"

          + "{\n"
          + "\"pay_opt_type\": \"OPTUPI\",\n"
          + "\"pay_opt_desc\": \"Unified Payments\",\n"
          + "\"card_type\": \"UPI\",\n"
          + "\"card_name\": \"Paytm\",\n"
          + "\"account_data_at\": \"CCAvenue\",\n"
          + "\"account_status\": \"ACTI\",\n"
          + "\"pay_opt_disp_order\": \"15\",\n"
          + "\"card_status_message\": \"\",\n"
          + "\"card_disp_order\": \"20\",\n"
          + "\"account_si\": \"N\",\n"
          + "\"gtw_integration\": \"\",\n"
          + "\"account_upiqr\": \"Y\",\n"
          + "\"account_otp\": \"N\",\n"
          + "\"optim_flag\": \"N\",\n"
          + "\"gtw_id\": \"Paytm\",\n"
          + "\"upiHandler\":[\"@paytm\"],\n"
          + "\"whereToFindUPI\": \"1. Open <b>\\\"Paytm\\\"</b> app.<br>2. Tap on <b>\\\"BHIM UPI\\\"</b> in top navigation bar.<br>3. Your <b>\\\"UPI ID\\\"</b> is next to the QR Code.\"\n"
          + "},\n"

          + "{\n"
          + "\"pay_opt_type\": \"OPTUPI\",\n"
          + "\"pay_opt_desc\": \"Unified Payments\",\n"
          + "\"card_type\": \"UPI\",\n"
          + "\"card_name\": \"WhatsApp\",\n"
          + "\"account_data_at\": \"CCAvenue\",\n"
          + "\"account_status\": \"ACTI\",\n"
          + "\"pay_opt_disp_order\": \"15\",\n"
          + "\"card_status_message\": \"\",\n"
          + "\"card_disp_order\": \"20\",\n"
          + "\"account_si\": \"N\",\n"
          + "\"gtw_integration\": \"\",\n"
          + "\"account_upiqr\": \"Y\",\n"
          + "\"account_otp\": \"N\",\n"
          + "\"optim_flag\": \"N\",\n"
          + "\"gtw_id\": \"WhatsApp\",\n"
          + "\"upiHandler\":[\"@icici\",\"@waaxis\",\"@wahdfcbank\",\"@wasbi\"],\n"
          + "\"whereToFindUPI\": \"1. Open <b>\\\"WhatsApp\\\"</b> app.<br>2. Tap on <b>\\\"Payments\\\"</b> in your menu/settings.<br>3. Tap on your <b>\\\"Bank Account\\\"</b>.<br>4. Your <b>\\\"UPI ID\\\"</b> is below your bank account.\"\n"
          + "},\n"

          + "{\n"
          + "\"pay_opt_type\": \"OPTUPI\",\n"
          + "\"pay_opt_desc\": \"Unified Payments\",\n"
          + "\"card_type\": \"UPI\",\n"
          + "\"card_name\": \"Other UPI\",\n"
          + "\"account_data_at\": \"CCAvenue\",\n"
          + "\"account_status\": \"ACTI\",\n"
          + "\"pay_opt_disp_order\": \"15\",\n"
          + "\"card_status_message\": \"\",\n"
          + "\"card_disp_order\": \"20\",\n"
          + "\"account_si\": \"N\",\n"
          + "\"gtw_integration\": \"\",\n"
          + "\"account_upiqr\": \"Y\",\n"
          + "\"account_otp\": \"N\",\n"
          + "\"optim_flag\": \"N\",\n"
          + "\"gtw_id\": \"other\",\n"
          + "\"upiHandler\":[\"\"],\n"
          + "\"whereToFindUPI\": \"\"\n"
          + "}\n"
          + "]");
      // Copies each key of each object into a new detail; getString throws JSONException when a
      // key is missing, which ends the loop and leaves only the entries already added.
      for (int i = 0; i < jsonArray.length(); i++) {

        CCPayOptionDetail ccPayOptionDetail = new CCPayOptionDetail();
        JSONObject jObj = jsonArray.getJSONObject(i);

        ccPayOptionDetail.setPayOptType(jObj.getString("pay_opt_type"));
        ccPayOptionDetail.setPayOptDesc(jObj.getString("pay_opt_desc"));
        ccPayOptionDetail.setCardType(jObj.getString("card_type"));
        ccPayOptionDetail.setCardName(jObj.getString("card_name"));
        ccPayOptionDetail.setAccountDataAt(jObj.getString("account_data_at"));
        ccPayOptionDetail.setAccountStatus(jObj.getString("account_status"));
        ccPayOptionDetail.setPayOptDispOrder(jObj.getString("pay_opt_disp_order"));
        ccPayOptionDetail.setCardStatusMessage(jObj.getString("card_status_message"));
        ccPayOptionDetail.setCardDispOrder(jObj.getString("card_disp_order"));
        ccPayOptionDetail.setAccountSi(jObj.getString("account_si"));
        ccPayOptionDetail.setGtwIntegration(jObj.getString("gtw_integration"));
        ccPayOptionDetail.setAccountUpiqr(jObj.getString("account_upiqr"));
        ccPayOptionDetail.setAccountOtp(jObj.getString("account_otp"));
        ccPayOptionDetail.setOptimFlag(jObj.getString("optim_flag"));
        ccPayOptionDetail.setGtwId(jObj.getString("gtw_id"));
        // upiHandler is a JSON array of handles kept in order; for example the GPay entry yields a
        // four-element list starting with "@okhdfcbank" and ending with "@okicici".
        JSONArray jUpiHandler = jObj.getJSONArray("upiHandler");
        ArrayList<String> upiHandlers = new ArrayList<>();

        for (int j = 0; j < jUpiHandler.length(); j++) {
          upiHandlers.add(jUpiHandler.getString(j));
        }

        ccPayOptionDetail.setUpiHandler(upiHandlers);
        ccPayOptionDetail.setWhereToFindUPI(jObj.getString("whereToFindUPI"));
        // Entries are appended in JSON order: BHIM, PhonePe, GPay, Paytm, WhatsApp, Other UPI. All
        // six share card_disp_order 20 and pay_opt_disp_order 15, so both comparators in
        // CCPayOptionDetail rank them as equal.
        OPTUPI.add(ccPayOptionDetail);
      }
    } catch (JSONException e) {
      // keep whatever entries were parsed before the error
    }
    // The list is created before parsing starts, so this never returns null, even when parsing
    // stops partway.
    return OPTUPI;
  }

  /**
   * Returns the stored field without rebuilding it, so it is null until a setter, a parcel read or
   * a getOPTUPI call assigns it, and it reflects whichever of those ran last.
   */
  public ArrayList<CCPayOptionDetail> getOPTUPI1() {
    return OPTUPI;
  }

  public ArrayList<CCPayOptionDetail> getOPTWLT() {
    return OPTWLT;
  }

  public String getPayOptDesc() {
    return payOptDesc;
  }

  public int getPayOptImage() {
    return payOptImage;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setOPTCASHC(ArrayList<CCPayOptionDetail> OPTCASHC) {
    this.OPTCASHC = OPTCASHC;
  }

  public void setOPTCRDC(ArrayList<CCPayOptionDetail> OPTCRDC) {
    this.OPTCRDC = OPTCRDC;
  }

  public void setOPTDBCRD(ArrayList<CCPayOptionDetail> OPTDBCRD) {
    this.OPTDBCRD = OPTDBCRD;
  }


  public void setOPTIVRS(ArrayList<CCPayOptionDetail> OPTIVRS) {
    this.OPTIVRS = OPTIVRS;
  }

  public void setOPTMOBP(ArrayList<CCPayOptionDetail> OPTMOBP) {
    this.OPTMOBP = OPTMOBP;
  }

  public void setOPTNBK(ArrayList<CCPayOptionDetail> OPTNBK) {
    this.OPTNBK = OPTNBK;
  }

  public void setOPTNEFT(ArrayList<CCPayOptionDetail> OPTNEFT) {
    this.OPTNEFT = OPTNEFT;
  }

  public void setOPTPL(ArrayList<CCPayOptionDetail> OPTPL) {
    this.OPTPL = OPTPL;
  }

  public void setOPTSPOS(ArrayList<CCPayOptionDetail> OPTSPOS) {
    this.OPTSPOS = OPTSPOS;
  }

  /**
   * A list set here lasts only until the next getOPTUPI call, which overwrites it; getOPTUPI1 and
   * writeToParcel use it unchanged until then.
   */
  public void setOPTUPI(ArrayList<CCPayOptionDetail> OPTUPI) {
    this.OPTUPI = OPTUPI;
  }

  public void setOPTWLT(ArrayList<CCPayOptionDetail> OPTWLT) {
    this.OPTWLT = OPTWLT;
  }

  public void setPayOptDesc(String payOptDesc) {
    this.payOptDesc = payOptDesc;
  }

  public void setPayOptImage(int payOptImage) {
    this.payOptImage = payOptImage;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Order must match the Parcel constructor exactly. writeList writes each CCPayOptionDetail
    // through its own writeToParcel, and a null list is recorded so that it reads back as null.
    dest.writeList(OPTCASHC);
    dest.writeList(OPTCRDC);
    dest.writeList(OPTDBCRD);
    dest.writeList(OPTIVRS);
    dest.writeList(OPTMOBP);
    dest.writeList(OPTNBK);
    dest.writeList(OPTNEFT);
    // Writes the field as it stands rather than a fresh rebuild, so a list from setOPTUPI travels
    // unchanged and a field never assigned travels as null.
    dest.writeList(OPTUPI);
    dest.writeList(OPTWLT);
    dest.writeList(OPTPL);
    dest.writeList(OPTSPOS);
    dest.writeString(payOptDesc);
    dest.writeInt(payOptImage);
    dest.writeByte((byte) (isSelected ? 1 : 0));
  }
}
