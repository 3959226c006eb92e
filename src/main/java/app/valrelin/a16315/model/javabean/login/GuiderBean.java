/*
 * Mutable guider record that goes both ways: it is parsed from server answers, edited through its
 * setters and serialized whole by ApiClient.updateGuider. The instance in AppCache is shared, so a
 * setter called on it, as ListScreen.withCardStyle does, changes the cached guider for every
 * screen at once.
 */
package app.valrelin.a16315.model.javabean.login;

/** A guider: the signed-in one is kept in AppCache, and the server stores them by guiderId. */
public class GuiderBean {

    /**
     * Has no setter, so it comes only from parsed JSON. ApiClient looks guiders up by this id, and
     * GuiderInfoActivity passes it to the card screen.
     */
    private String guiderId;
    /**
     * Shown and edited in the profile screen's name box, and printed first on the card and
     * template screens.
     */
    private String name;
    private String guiderRealName;
    private String userNick;
    private String guiderNick;
    private String mobile;
    private String gender;
    private String guiderShopBack;
    private String provice;
    private String city;
    private String district;
    private String address;
    private String cardNo;
    private String guiderLogo;
    private String wechatQrCodeUrl;
    private String guiderCode;
    private String invitGuiderName;
    private String invitWechatQrCodeUrl;
    private int vipLevel;
    private String wechatNumber;
    private String guiderSignature;
    /**
     * Holds whichever id was picked last. Both a card-style id (c3) from GuiderCardActivity and a
     * template id (t2) from TemplateUpdateActivity land here.
     */
    private String cardStyle;
    private int completedPercent;
    private String originalPicUrl;
    /**
     * Only TemplateGuiderActivity shows it, and no screen edits it.
     */
    private String storeAddress;

    public String getGuiderId() {
        return guiderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGuiderRealName(String guiderRealName) {
        this.guiderRealName = guiderRealName;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGuiderShopBack(String guiderShopBack) {
        this.guiderShopBack = guiderShopBack;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public void setWechatQrCodeUrl(String wechatQrCodeUrl) {
        this.wechatQrCodeUrl = wechatQrCodeUrl;
    }

    public void setGuiderCode(String guiderCode) {
        this.guiderCode = guiderCode;
    }

    public void setInvitGuiderName(String invitGuiderName) {
        this.invitGuiderName = invitGuiderName;
    }

    public void setInvitWechatQrCodeUrl(String invitWechatQrCodeUrl) {
        this.invitWechatQrCodeUrl = invitWechatQrCodeUrl;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setWechatNumber(String wechatNumber) {
        this.wechatNumber = wechatNumber;
    }

    public String getGuiderSignature() {
        return guiderSignature;
    }

    public void setGuiderSignature(String guiderSignature) {
        this.guiderSignature = guiderSignature;
    }

    public String getCardStyle() {
        return cardStyle;
    }

    /**
     * Called on the AppCache instance before the save is sent. The cached value therefore changes
     * even when the server later fails the update.
     */
    public void setCardStyle(String cardStyle) {
        this.cardStyle = cardStyle;
    }

    public void setCompletedPercent(int completedPercent) {
        this.completedPercent = completedPercent;
    }

    public void setOriginalPicUrl(String originalPicUrl) {
        this.originalPicUrl = originalPicUrl;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }
}
