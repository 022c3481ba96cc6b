/*
 * Holds one record as a mutable bean: a private field per value with a public getter and setter,
 * and only the implicit no-argument constructor, so every field starts out null until a setter
 * runs. Accessors store and return values as given, with no checks, parsing or defaults.
 * createtime is the only field typed as a Date; all the others are strings.
 */
package zl.com.baoanapp.entity;

import java.util.Date;

public class Baxx {
	private String id;
	private String yhm;
	private String password;
	private String xm;
	private String sfzh;
	private String lxdh;
	private String ssdwid;
	private String ssdwname;
	private String fwdwid;
	private String fwdwname;
	private String sxqcode;
	private String sxqname;
	private String pcscode;
	private String pcsname;
	/**
	 * The getter and setter pass the same Date instance in and out, so changing the object
	 * returned by getCreatetime also changes this record's value.
	 */
	private Date createtime;
	/**
	 * Unlike createtime, the later time fields are plain strings, so their format is whatever the
	 * setter received. Comparing or sorting them means parsing them first.
	 */
	private String last_login;
	private String last_time;
	private String status;
	private String last_sg_time;
	private String last_xg_time;
	/**
	 * Coordinates are kept as text. A value such as "abc" is accepted like any other, and nothing
	 * here turns them into numbers.
	 */
	private String last_lng;
	private String last_lat;
	private String lng_lat_time;
	/**
	 * colum1 to colum3 carry no logic here; each accessor just copies the string in or out.
	 */
	private String colum1;
	private String colum2;
	private String colum3;
	private String ba_card;
	private String fwdw_gxdw;
	/**
	 * getBa_card and getFwdw_gxdw keep the underscores of their fields, so the bean property names
	 * are ba_card and fwdw_gxdw, matching the fields exactly.
	 */
	public String getBa_card() {
		return ba_card;
	}

	public void setBa_card(String ba_card) {
		this.ba_card = ba_card;
	}

	public String getFwdw_gxdw() {
		return fwdw_gxdw;
	}

	public void setFwdw_gxdw(String fwdw_gxdw) {
		this.fwdw_gxdw = fwdw_gxdw;
	}

	
	public void setId(String id){
		this.id = id;
	}
	public String getId(){
		return this.id;
	}
	
	public void setYhm(String yhm){
		this.yhm = yhm;
	}
	public String getYhm(){
		return this.yhm;
	}
	
	/**
	 * Stores and returns the string unchanged, like every other field in this class.
	 */
	public void setPassword(String password){
		this.password = password;
	}
	public String getPassword(){
		return this.password;
	}
	
	public void setXm(String xm){
		this.xm = xm;
	}
	public String getXm(){
		return this.xm;
	}
	
	public void setSfzh(String sfzh){
		this.sfzh = sfzh;
	}
	public String getSfzh(){
		return this.sfzh;
	}
	
	public void setLxdh(String lxdh){
		this.lxdh = lxdh;
	}
	public String getLxdh(){
		return this.lxdh;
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
	
	public void setSxqcode(String sxqcode){
		this.sxqcode = sxqcode;
	}
	public String getSxqcode(){
		return this.sxqcode;
	}
	
	public void setSxqname(String sxqname){
		this.sxqname = sxqname;
	}
	public String getSxqname(){
		return this.sxqname;
	}
	
	public void setPcscode(String pcscode){
		this.pcscode = pcscode;
	}
	public String getPcscode(){
		return this.pcscode;
	}
	
	public void setPcsname(String pcsname){
		this.pcsname = pcsname;
	}
	public String getPcsname(){
		return this.pcsname;
	}
	
	/**
	 * Passing null clears the value, and getCreatetime then returns null, so callers that format
	 * it must check first.
	 */
	public void setCreatetime(Date createtime){
		this.createtime = createtime;
	}
	public Date getCreatetime(){
		return this.createtime;
	}
	
	public void setLast_login(String last_login){
		this.last_login = last_login;
	}
	public String getLast_login(){
		return this.last_login;
	}
	
	public void setLast_time(String last_time){
		this.last_time = last_time;
	}
	public String getLast_time(){
		return this.last_time;
	}
	
	public void setStatus(String status){
		this.status = status;
	}
	public String getStatus(){
		return this.status;
	}
	
	public void setLast_sg_time(String last_sg_time){
		this.last_sg_time = last_sg_time;
	}
	public String getLast_sg_time(){
		return this.last_sg_time;
	}
	
	public void setLast_xg_time(String last_xg_time){
		this.last_xg_time = last_xg_time;
	}
	public String getLast_xg_time(){
		return this.last_xg_time;
	}
	
	public void setLast_lng(String last_lng){
		this.last_lng = last_lng;
	}
	public String getLast_lng(){
		return this.last_lng;
	}
	
	public void setLast_lat(String last_lat){
		this.last_lat = last_lat;
	}
	public String getLast_lat(){
		return this.last_lat;
	}
	
	public void setLng_lat_time(String lng_lat_time){
		this.lng_lat_time = lng_lat_time;
	}
	public String getLng_lat_time(){
		return this.lng_lat_time;
	}
	
	public void setColum1(String colum1){
		this.colum1 = colum1;
	}
	public String getColum1(){
		return this.colum1;
	}
	
	public void setColum2(String colum2){
		this.colum2 = colum2;
	}
	public String getColum2(){
		return this.colum2;
	}
	
	public void setColum3(String colum3){
		this.colum3 = colum3;
	}
	public String getColum3(){
		return this.colum3;
	}

}
