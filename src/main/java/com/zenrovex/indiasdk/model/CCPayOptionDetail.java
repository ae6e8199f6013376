/*
 * Holds one payment instrument entry as strings, most matching the keys that CCPayOption.getOPTUPI
 * reads from its JSON, plus a list of UPI handles, help text, a package name, a drawable and two
 * selection flags. Instances cross component boundaries as Parcelables, with writeToParcel and the
 * Parcel constructor sharing one field order. Two static comparators rank entries by their numeric
 * display-order strings, and getDrawable maps the card name and option type to a drawable resource
 * name looked up at run time.
 */
package com.zenrovex.indiasdk.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Comparator;

public class CCPayOptionDetail implements Parcelable {

  /**
   * Field order here must match writeToParcel line for line. drawable and isPreferredSelected are
   * never read, so a copy rebuilt from a parcel has them null and false.
   */
  public CCPayOptionDetail(Parcel in) {
    pay_opt_type = in.readString();
    pay_opt_desc = in.readString();
    card_type = in.readString();
    card_name = in.readString();
    account_data_at = in.readString();
    account_status = in.readString();
    pay_opt_disp_order = in.readString();
    card_status_message = in.readString();
    card_disp_order = in.readString();
    account_si = in.readString();
    gtw_integration = in.readString();
    account_upiqr = in.readString();
    account_otp = in.readString();
    optim_flag = in.readString();
    gtw_id = in.readString();
    // Comes back null when writeToParcel wrote a null list.
    upiHandler = in.readArrayList(CCPayOptionDetail.class.getClassLoader());
    whereToFindUPI = in.readString();
    packageName = in.readString();
    isSelected = in.readByte() != 0;
  }

  public static final Creator<CCPayOptionDetail> CREATOR
        = new Creator<CCPayOptionDetail>() {
    @Override
    public CCPayOptionDetail createFromParcel(Parcel in) {
      return new CCPayOptionDetail(in);
    }

    @Override
    public CCPayOptionDetail[] newArray(int size) {
      return new CCPayOptionDetail[size];
    }
  };
  /**
   * Orders by card_disp_order ascending, with a null or empty value counting as 30: "20" against
   * an unset value gives 20 - 30 = -10, so the set entry sorts first. A non-numeric value,
   * including whitespace, makes Integer.parseInt throw NumberFormatException during the sort.
   * Equal orders return 0, so a stable sort keeps the incoming order, as with the built-in UPI
   * entries that all carry 20.
   */
  public static Comparator<CCPayOptionDetail> comparator = (ccPayOption, ccPayOption2) -> {
    int cardDisp1, cardDisp2;
    cardDisp1 = (ccPayOption.getCardDispOrder() != null && !ccPayOption.getCardDispOrder().equalsIgnoreCase("")) ? Integer.parseInt(ccPayOption.getCardDispOrder()) : 30;
    cardDisp2 = (ccPayOption2.getCardDispOrder() != null && !ccPayOption2.getCardDispOrder().equalsIgnoreCase("")) ? Integer.parseInt(ccPayOption2.getCardDispOrder()) : 30;
    return cardDisp1 - cardDisp2;
  };
  /**
   * Same scheme for pay_opt_disp_order, also defaulting to 30 when null or empty; for example "15"
   * against "40" gives -25, placing the 15 entry first.
   */
  public static Comparator<CCPayOptionDetail> payOptDispOrderComparator = (ccPayOption, ccPayOption2) -> {
    int payOptDisp1, payOptDisp2;
    payOptDisp1 = (ccPayOption.getPayOptDispOrder() != null && !ccPayOption.getPayOptDispOrder().equalsIgnoreCase("")) ? Integer.parseInt(ccPayOption.getPayOptDispOrder()) : 30;
    payOptDisp2 = (ccPayOption2.getPayOptDispOrder() != null && !ccPayOption2.getPayOptDispOrder().equalsIgnoreCase("")) ? Integer.parseInt(ccPayOption2.getPayOptDispOrder()) : 30;
    return payOptDisp1 - payOptDisp2;
  };
  private String pay_opt_type;
  private String pay_opt_desc;
  private String card_type;
  private String card_name;
  private String account_data_at;
  private String account_status;
  private String pay_opt_disp_order;
  private String card_status_message;
  private String card_disp_order;
  private String account_si;
  private String gtw_integration;
  private String account_upiqr;
  private String account_otp;
  private String optim_flag;
  private String gtw_id;
  /**
   * Stays null unless setUpiHandler or a parcel read fills it.
   */
  private ArrayList<String> upiHandler;
  private String whereToFindUPI;
  private String packageName;
  /**
   * Kept only in memory: writeToParcel skips it, and getDrawable1 returns this object, not the
   * resource id that getDrawable computes.
   */
  private Drawable drawable;
  private boolean isSelected;
  /**
   * Also left out of the parcel, so it is false on the receiving side.
   */
  private boolean isPreferredSelected;

  public CCPayOptionDetail() {
  }

  public String getAccountDataAt() {
    return account_data_at;
  }

  public String getAccountOtp() {
    return account_otp;
  }

  public String getAccountSi() {
    return account_si;
  }

  public String getAccountStatus() {
    return account_status;
  }

  public String getAccountUpiqr() {
    return account_upiqr;
  }

  public String getCardDispOrder() {
    return card_disp_order;
  }

  public String getCardName() {
    return card_name;
  }

  public String getCardStatusMessage() {
    return card_status_message;
  }

  public String getCardType() {
    return card_type;
  }

  // Resolves the drawable resource id derived from the card name.
  public int getDrawable(ImageView imageView) {
    Context context = imageView.getContext();
    // Turns the card name into resource-identifier form by dropping brackets, turning hyphens and
    // spaces into underscores and lowercasing. Example: card name "Other UPI" with type "OPTUPI"
    // gives "other_upi", then "cc_avenues_other_upi_upi". A null card name or option type throws
    // NullPointerException.
    String name = getCardName().replace("[", "").replace("]", "")
            .replace("-", "_")
            .replace(" ", "_")
            .toLowerCase();
    String prefix = "cc_avenues_";
    String suffix = getPayOptType().equals("OPTUPI") ? "_upi" : "";
    // getIdentifier returns 0 when the app package has no drawable with that name, and this method
    // passes that 0 on unchanged.
    return context.getResources()
            .getIdentifier(prefix + name + suffix, "drawable", context.getPackageName());
  }

  public Drawable getDrawable1() {
    return drawable;
  }

  public String getGtwId() {
    return gtw_id;
  }

  public String getGtwIntegration() {
    return gtw_integration;
  }

  public String getOptimFlag() {
    return optim_flag;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getPayOptDesc() {
    return pay_opt_desc;
  }

  public String getPayOptDispOrder() {
    return pay_opt_disp_order;
  }

  public String getPayOptType() {
    return pay_opt_type;
  }

  public boolean isPreferredSelected() {
    return isPreferredSelected;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setAccountDataAt(String account_data_at) {
    this.account_data_at = account_data_at;
  }

  public void setAccountOtp(String account_otp) {
    this.account_otp = account_otp;
  }

  public void setAccountSi(String account_si) {
    this.account_si = account_si;
  }


  public void setAccountStatus(String account_status) {
    this.account_status = account_status;
  }

  public void setAccountUpiqr(String account_upiqr) {
    this.account_upiqr = account_upiqr;
  }

  public void setCardDispOrder(String card_disp_order) {
    this.card_disp_order = card_disp_order;
  }

  public void setCardName(String card_name) {
    this.card_name = card_name;
  }

  public void setCardStatusMessage(String card_status_message) {
    this.card_status_message = card_status_message;
  }

  public void setCardType(String card_type) {
    this.card_type = card_type;
  }

  public void setDrawable(Drawable drawable) {
    this.drawable = drawable;
  }

  public void setGtwId(String gtw_id) {
    this.gtw_id = gtw_id;
  }

  public void setGtwIntegration(String gtw_integration) {
    this.gtw_integration = gtw_integration;
  }

  public void setOptimFlag(String optim_flag) {
    this.optim_flag = optim_flag;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setPayOptDesc(String pay_opt_desc) {
    this.pay_opt_desc = pay_opt_desc;
  }

  public void setPayOptDispOrder(String pay_opt_disp_order) {
    this.pay_opt_disp_order = pay_opt_disp_order;
  }

  public void setPayOptType(String pay_opt_type) {
    this.pay_opt_type = pay_opt_type;
  }

  public void setPreferredSelected(boolean preferredSelected) {
    isPreferredSelected = preferredSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Same order as the Parcel constructor; a new parcelled field must go at the same position on
    // both sides.
    dest.writeString(pay_opt_type);
    dest.writeString(pay_opt_desc);
    dest.writeString(card_type);
    dest.writeString(card_name);
    dest.writeString(account_data_at);
    dest.writeString(account_status);
    dest.writeString(pay_opt_disp_order);
    dest.writeString(card_status_message);
    dest.writeString(card_disp_order);
    dest.writeString(account_si);
    dest.writeString(gtw_integration);
    dest.writeString(account_upiqr);
    dest.writeString(account_otp);
    dest.writeString(optim_flag);
    dest.writeString(gtw_id);
    // writeList records a null list so that it reads back as null, and writes each handle as a
    // plain string value.
    dest.writeList(upiHandler);
    dest.writeString(whereToFindUPI);
    dest.writeString(packageName);
    dest.writeByte((byte) (isSelected ? 1 : 0));
  }

  public ArrayList<String> getUpiHandler() {
    return upiHandler;
  }

  public void setUpiHandler(ArrayList<String> upiHandler) {
    // Stores the caller's list reference as it is, so later changes the caller makes to that list
    // show up here too.
    this.upiHandler = upiHandler;
  }

  public String getWhereToFindUPI() {
    return whereToFindUPI;
  }

  public void setWhereToFindUPI(String whereToFindUPI) {
    this.whereToFindUPI = whereToFindUPI;
  }
}
