/*
 * Holds fixed values shared across the app: paging defaults, preference key strings, a process
 * package name and a logcat command built from the current pid.
 */
package com.galvolin.core;

public class AppConstants {
    public static final boolean DEBUG_MODE = false;
    /**
     * Paging starts at page 1 with 12 rows per page, and ROWS_PARAM and PAGE_PARAM hold the names
     * for those two values.
     */
    public static final int ROWS_PER_PAGE = 12;
    public static final int FIRST_PAGE = 1;
    public static final String ROWS_PARAM = "rows";
    public static final String PAGE_PARAM = "page";

    public static final String VERSION_CODE_KEY = "version_code_key";
    public static final String VERSION_NAME_KEY = "version_name_key";
    public static final String LONGITUDE_KEY = "lontitude_key";
    public static final String LATITUDE_KEY = "latitude_key";
    public static final String CUSTOM_ID_KEY = "custom_id_key";
    public static final String CUSTOM_NAME_KEY = "custom_name_key";
    public static final String USER_KEY = "user_key";
    public static final String ACTIVE_KEY = "active_key";

    public static final String WELMELOR_PATH = "/welmelor/";
    public static final String FIRST_LOGIN_KEY = "first_login_key";
    /**
     * CoreApplication reads the preference stored under this key into its static testUrl.
     */
    public static final String TEST_URL_KEY = "test_url_key";

    public static final String SERVICE_PHONE = "400-000-0000";

    /**
     * 历史订单: a hybrid page, named as "module@path".
     */
    public static final String HISTORY_ORDER_PAGE = "order@order/history.html";

    public static final String CODE_SIXTEEN = "16";
    public static final String CODE_SEVENTEEN = "17";
    public static final String CODE_ZERO = "0";
    public static final String CODE_MINUS_ONE = "-1";
    public static final String CODE_EIGHTEEN = "18";
    public static final String CODE_DOUBLE_ZERO = "00";
    /**
     * CoreApplication.onCreate compares the running process name with this string and initialises
     * only on a match.
     */
    public static final String APP_PACKAGE = "com.welmelor.caiiyuan";

    //define logcat command, using $pid to filter logs, by app self
    public static final String LOGCAT_COMMAND = "logcat *:e *:w | grep \"(" + android.os.Process.myPid() + ")\"";


}
