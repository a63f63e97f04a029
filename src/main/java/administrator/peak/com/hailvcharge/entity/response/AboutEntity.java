/*
 * Receives the about record that Gson parses from a response, mapped by the SerializedName
 * strings, and returns each value through plain getters and setters. Every field is a reference
 * type, so any key that is absent or null in the JSON leaves its field null. The getters apply no
 * defaults, so code that shows these strings must handle null itself.
 */
package administrator.peak.com.hailvcharge.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutEntity {

    @SerializedName("useProtocol")
    @Expose
    private String useProtocol;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("companyTel")
    @Expose
    private String companyTel;
    @SerializedName("companySite")
    @Expose
    private String companySite;
    @SerializedName("companyAddress")
    @Expose
    private String companyAddress;
    @SerializedName("instructions")
    @Expose
    private String instructions;

    @SerializedName("copyright")
    @Expose
    private String copyright;
    @SerializedName("wechatPublicNumber")
    @Expose
    private String wechatPublicNumber;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getCompanySite() {
        return companySite;
    }

    public void setCompanySite(String companySite) {
        this.companySite = companySite;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getUseProtocol() {
        return useProtocol;
    }

    public void setUseProtocol(String useProtocol) {
        this.useProtocol = useProtocol;
    }

    public String getWechatPublicNumber() {
        return wechatPublicNumber;
    }

    public void setWechatPublicNumber(String wechatPublicNumber) {
        this.wechatPublicNumber = wechatPublicNumber;
    }
}
