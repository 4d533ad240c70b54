/*
 * Groups the download page's record types; the one shown is a mutable bag of public fields, built
 * with every field except a_status.
 */
package kr.co.aldarix.lib.downloadpage;

/**
 * Plain records of the app download page.
 */
public class Struct {

    /**
     * One app offered on the download page, as the list answer gives it; a_status is the page's
     * own install state of it (set by App_Stat_Chk and the download).
     */
    public static class APP_DOWN_INFO {
        public String a_name;
        public String a_fname;
        /**
         * Held as an int, so a size above Integer.MAX_VALUE can't be held.
         */
        public int a_fsize;
        public String a_pack;
        public String a_img;
        public int a_ver_cd;
        public String a_url;
        public String a_desc1;
        public String a_desc2;
        /**
         * The constructor doesn't set it, so it starts at 0 until the page assigns a state.
         */
        public int a_status;

        public APP_DOWN_INFO(String a_name, String a_fname, int a_fsize, String a_pack, String a_img,
                             int a_ver_cd, String a_url, String a_desc1, String a_desc2) {
            this.a_name = a_name;
            this.a_fname = a_fname;
            this.a_fsize = a_fsize;
            this.a_pack = a_pack;
            this.a_img = a_img;
            this.a_ver_cd = a_ver_cd;
            this.a_url = a_url;
            this.a_desc1 = a_desc1;
            this.a_desc2 = a_desc2;
        }
    }
}
