/*
 * Carries a guider's profile as the myInfo answer gives it, under partly different field names
 * than GuiderBean, plus ldyHtml5Url. It has no setters, and nothing in this class assigns its
 * fields.
 */
package app.valrelin.a16315.model.javabean.guider;

/** The server's answer to "my info": the signed-in guider's profile. */
public class MyInfoBean {

    /**
     * Has no counterpart in GuiderBean; AppCache keeps a value of this name through
     * setLdyHtml5Url.
     */
    private String ldyHtml5Url;
    private String name;
    /**
     * GuiderServer's myInfo fills this from the stored guider's userNick. Likewise, mobilePhone,
     * sex, guiderBack and province below come from mobile, gender, guiderShopBack and provice.
     */
    private String nick;
    private String guiderNick;
    private String mobilePhone;
    private String sex;
    private String guiderBack;
    private String province;
    private String city;
    private String district;
    private String address;
    private String cardNo;
    private String guiderLogo;
    private String wechatQrCodeUrl;
    private String guiderCode;
    private String invitGuiderName;
    private String invitWechatQrCodeUrl;
    /**
     * An int, unlike the string fields, so this value can never be null.
     */
    private int vipLevel;
    private String wechatNumber;
    private String guiderSignature;
    private String cardStyle;
    private int completedPercent;
    private String originalPicUrl;
    private String storeAddress;

    public String getLdyHtml5Url() {
        return ldyHtml5Url;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getSex() {
        return sex;
    }

    public String getGuiderBack() {
        return guiderBack;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public String getWechatQrCodeUrl() {
        return wechatQrCodeUrl;
    }

    public String getGuiderCode() {
        return guiderCode;
    }

    public String getInvitGuiderName() {
        return invitGuiderName;
    }

    public String getInvitWechatQrCodeUrl() {
        return invitWechatQrCodeUrl;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getWechatNumber() {
        return wechatNumber;
    }

    public String getGuiderSignature() {
        return guiderSignature;
    }

    public String getCardStyle() {
        return cardStyle;
    }

    public int getCompletedPercent() {
        return completedPercent;
    }

    public String getOriginalPicUrl() {
        return originalPicUrl;
    }

    public String getStoreAddress() {
        return storeAddress;
    }
}
