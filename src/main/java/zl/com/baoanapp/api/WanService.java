/*
 * Holds relative HTTP endpoint paths and the server base URL. The paths have no leading slash, and
 * BASE_URL ends in one, so appending a path to BASE_URL forms a full address. Most entries are
 * mutable static strings; only BASE_URL and FANKUIINFO are final.
 */
package zl.com.baoanapp.api;

public class WanService {


    public static String ZHILINGLIST="appapi/zlxx/list";

    public static String SEARCHSTATUS="appapi/bworkjl/sxgStatus";

    public static String POLICEAREA="appapi/baxx/selectOption";//获取布控接口

    public static String JFDETAIL="appapi/baxx/jfmx_app";//积分明细

    public static String GETPOSITIONLIST="appapi/baxx/getBaxxAllByyhid";//获取保安最后点位

    public static String QBUPLOAD="appapi/qbxs/save";

    public static String GEQBLLIST="appapi/qbxs/list";

    public static String SHLIST="appapi/baxx/list";//审核列表

    public static String SENDMESSAGE="appapi/baxx/sendYzm";

    /**
     * Read once during class initialization. A value set for the property after WanService has
     * loaded has no effect.
     */
    public static final String BASE_URL =System.getProperty("baoan.server", "http://203.0.113.10:8090/za_baoan/");//服务器地址，可由系统属性 baoan.server 设置

    public static String GETYEARDATA="appapi/baxx/activeDate";//获取年度数据

    public static final String FANKUIINFO="appapi/fkxx/save";

    public static String JFSEARCH="appapi/baxx/jfzs";//获取积分

    public static String GETZLLIST="appapi/fkxx/list";

    public static String GEBAOANLOCATION="appapi/baxx/getRygjByid";//保安获取轨迹

    public static String GEBAOANPLAYCARD="appapi/bworkjl/app_list";//获取保安打卡记录

    public static String PLAYCARDTO="appapi/bworkjl/sxg";//保安打卡

    /**
     * GETFILE copies BASE_URL during class initialization, so file addresses start from the same
     * server root.
     */
    public static String GETFILE=BASE_URL;//获取文件

    public static String UPLOADLAT="appapi/pointlog/gpsupload";//上传保安经纬度

    public static String QBDETAIL="appapi/qbxs/getQbxsDetail";

    public static String REGISTERUSER="appapi/baxx/regedit";//用户注册

    public static String ZLDETAIL="appapi/zlxx/getZlxxDetail";//指令明细

    public static String ZHILINGFK="appapi/zlxx/saveStatus";//反馈指令

    /**
     * SHENHEAGREEN, SENDALLBAOAN and REGISTERCHECK all hold the same app_check path. GEBAOANTIST
     * and GETPOSITIONLIST also share one path.
     */
    public static String SHENHEAGREEN="appapi/baxx/app_check";//保安审核同意

    public static String LOGINUSER="appapi/baxx/loginByYhm";//登录

    public static String UPLOADFILE="appapi/file/saveFile";//上传文件

    public static String SENDALLBAOAN="appapi/baxx/app_check";

    public static String SENDZHILING="appapi/zlxx/sendZl";//推送指令

    public static String SUBMITCOMMPANY="appapi/baxx/updateDwxx";//完成单位信息

    public static String REGISTERCHECK="appapi/baxx/app_check";//注册校验

    public static String GEBAOANTIST="appapi/baxx/getBaxxAllByyhid";

    public static String CHANGEPASSWORD="appapi/baxx/updatePass";//修改密码

    public static String PATROLLIST="appapi/patrol/list";//巡更列表

    public static String GETBAOANIDS="appapi/zlxx/AllbaForMap";

    public static  String GETVISTION="appapi/baxx/getPushxx";

    public static String UPLOADRZ="appapi/baxx/err_logs";//上传日志

    public static String ROADLIST="appapi/patrol/routeList";//巡逻路线列表

    public static String ROADDETAIL="appapi/patrol/routeDetail";//巡逻路线详情

    public static String GETXLSTATUS="appapi/patrol/getStatus";//获取巡逻状态

    public static String STARTROAD="appapi/patrol/start";//开始巡逻

    public static String ENDROAD="appapi/patrol/end";//结束巡逻

    public static String GETXLPOINT="appapi/patrol/getPoints";//获取已巡逻的点

    public static String UPLOADXLPOINT="appapi/patrol/uploadPoint";//上传巡逻点

    public static String FEEDBACK="appapi/patrol/feedback";//巡逻反馈



}
