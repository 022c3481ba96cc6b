/*
 * Holds one record as a mutable bean of twelve private string fields, each with a plain getter and
 * setter and no checks, so every field is null until set. The lat and lng accessors are written
 * above the field declarations, which Java allows because member order does not matter.
 */
package zl.com.baoanapp.entity;

public class Bworkjl {
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    private String id;
	private String ba_id;
	private String ba_sfzh;
	private String ba_xm;
	private String ssdwid;
	private String ssdwname;
	private String fwdwid;
	private String fwdwname;
	private String status;
	/**
	 * createtime is a String here, whereas Baxx types its createtime as a Date, so copying between
	 * the two needs a conversion.
	 */
	private String createtime;
	/**
	 * Coordinates stay as text, as with Baxx's last_lng and last_lat.
	 */
	private String lat;
    private String lng;

	public void setId(String id){
		this.id = id;
	}
	public String getId(){
		return this.id;
	}
	
	public void setBa_id(String ba_id){
		this.ba_id = ba_id;
	}
	public String getBa_id(){
		return this.ba_id;
	}
	
	public void setBa_sfzh(String ba_sfzh){
		this.ba_sfzh = ba_sfzh;
	}
	public String getBa_sfzh(){
		return this.ba_sfzh;
	}
	
	public void setBa_xm(String ba_xm){
		this.ba_xm = ba_xm;
	}
	public String getBa_xm(){
		return this.ba_xm;
	}
	
	public void setSsdwid(String ssdwid){
		this.ssdwid = ssdwid;
	}
	public String getSsdwid(){
		return this.ssdwid;
	}
	
	public void setSsdwname(String ssdwname){
		this.ssdwname = ssdwname;
	}
	public String getSsdwname(){
		return this.ssdwname;
	}
	
	public void setFwdwid(String fwdwid){
		this.fwdwid = fwdwid;
	}
	public String getFwdwid(){
		return this.fwdwid;
	}
	
	public void setFwdwname(String fwdwname){
		this.fwdwname = fwdwname;
	}
	public String getFwdwname(){
		return this.fwdwname;
	}
	
	public void setStatus(String status){
		this.status = status;
	}
	public String getStatus(){
		return this.status;
	}
	
	public void setCreatetime(String createtime){
		this.createtime = createtime;
	}
	public String getCreatetime(){
		return this.createtime;
	}

}
