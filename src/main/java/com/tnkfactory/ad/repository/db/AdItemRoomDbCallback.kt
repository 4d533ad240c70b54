/*
 * Drives the lifecycle of the database that holds AdItemDto rows: it creates and drops the table,
 * forwards open events to the callbacks registered on the owning AdItemRoomDbImpl_Impl, and checks
 * that the table on disk matches the expected columns. The owning database is passed in at
 * construction and reached through its callbacks(), attachDatabase and initInvalidationTracker
 * helpers, so this class keeps no state of its own. onOpen must hand the connection to the
 * database before any registered callback runs. onValidateSchema reports a mismatch as a failed
 * result with a readable message rather than by throwing.
 */
package com.tnkfactory.ad.repository.db

import androidx.room.p_2
import e7.c_2
import j7.b_2

class AdItemRoomDbCallback(val database: AdItemRoomDbImpl_Impl) : p_2.a_2(5) {
    /**
     * Creates the AdItemDto table, keyed on appId alone with every column NOT NULL, plus the
     * bookkeeping table and its single identity row. IF NOT EXISTS and INSERT OR REPLACE let this
     * run again on an existing file without an error or a second row.
     */
    override fun createAllTables(db: b_2) {
        db.e0("CREATE TABLE IF NOT EXISTS `AdItemDto` (`appId` INTEGER NOT NULL, `actionId` INTEGER NOT NULL, `adType` INTEGER NOT NULL, `adid_yn` TEXT NOT NULL, `title` TEXT NOT NULL, `app_pkg` TEXT NOT NULL, `cmpn_desc` TEXT NOT NULL, `campaignType` INTEGER NOT NULL, `corp_desc` TEXT NOT NULL, `detailYn` TEXT NOT NULL, `filterId` INTEGER NOT NULL, `goods_no` TEXT NOT NULL, `ia_or1_cnt` INTEGER NOT NULL, `ia_or2_cnt` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `inst_apps_and` TEXT NOT NULL, `inst_apps_not` TEXT NOT NULL, `inst_apps_or1` TEXT NOT NULL, `inst_apps_or2` TEXT NOT NULL, `layout_id` INTEGER NOT NULL, `like_yn` TEXT NOT NULL, `multiYn` INTEGER NOT NULL, `multi_join_yn` INTEGER NOT NULL, `hideInstalled` TEXT NOT NULL, `org_pnt_amt` INTEGER NOT NULL, `org_price` INTEGER NOT NULL, `osType` TEXT NOT NULL, `pointAmount` INTEGER NOT NULL, `pointUnit` TEXT NOT NULL, `pnt_txt` TEXT NOT NULL, `prd_price` INTEGER NOT NULL, `webview_yn` TEXT NOT NULL, `clickUrl` TEXT NOT NULL, `app_desc` TEXT NOT NULL, `actn_desc` TEXT NOT NULL, `app_nm` TEXT NOT NULL, `payYn` TEXT NOT NULL, `cnts_skip` INTEGER NOT NULL, `cnts_type` INTEGER NOT NULL, `checkUrl` TEXT NOT NULL, `pay_dt` INTEGER NOT NULL, `pay_cnt` INTEGER NOT NULL, `cmpn_cnt` INTEGER NOT NULL, `valid_lbl` TEXT NOT NULL, `onError` INTEGER NOT NULL, `dayLimited` INTEGER NOT NULL, `orderNumber` INTEGER NOT NULL, PRIMARY KEY(`appId`))")
        db.e0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.e0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6a66436a8e746679efdaf7a3dd44252')")
    }

    /**
     * Drops only the AdItemDto table; the bookkeeping table and its identity row stay in place.
     */
    override fun dropAllTables(db: b_2) {
        db.e0("DROP TABLE IF EXISTS `AdItemDto`")
        if (database.callbacks() != null) {
            val _size = database.callbacks()!!.size
            for (_i in 0..<_size) {
                database.callbacks()!!.get(_i).javaClass
            }
        }
    }

    override fun onCreate(db: b_2) {
        if (database.callbacks() != null) {
            val _size = database.callbacks()!!.size
            for (_i in 0..<_size) {
                database.callbacks()!!.get(_i).javaClass
            }
        }
    }

    /**
     * Stores the connection on the owning database first, then starts its invalidation tracker,
     * then calls a(db) on each registered callback in list order, so those callbacks can rely on
     * the database already being attached. Swapping the first two steps would start the tracker
     * before the database holds the connection.
     */
    override fun onOpen(db: b_2) {
        database.attachDatabase(db)
        database.initInvalidationTracker(db)
        // callbacks() is read again for the size and for each element, and the !! assumes the list
        // is not replaced by null while the loop runs.
        if (database.callbacks() != null) {
            val _size = database.callbacks()!!.size
            for (_i in 0..<_size) {
                database.callbacks()!!.get(_i).a(db)
            }
        }
    }

    override fun onPostMigrate(db: b_2) {}

    /**
     * Pre-migration work is handed to e7.b_2.a with the same connection; nothing runs after a
     * migration.
     */
    public override fun onPreMigrate(db: b_2) {
        e7.b_2.a(db)
    }

    /**
     * Builds the expected description of AdItemDto in memory, reads the actual one from db, and
     * compares the two with equals. On a match the result carries true and no message.
     */
    public override fun onValidateSchema(db: b_2): p_2.b_2 {
        val _columnsAdItemDto = HashMap<String, c_2.a_2>(48)
        // appId is the only entry whose first argument is 1 rather than 0, which matches its role
        // as the sole PRIMARY KEY column in createAllTables. Every column is NOT NULL in the table
        // and is passed true here.
        _columnsAdItemDto.put("appId", c_2.a_2(1, "appId", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("actionId", c_2.a_2(0, "actionId", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("adType", c_2.a_2(0, "adType", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("adid_yn", c_2.a_2(0, "adid_yn", "TEXT", null, 1, true))
        _columnsAdItemDto.put("title", c_2.a_2(0, "title", "TEXT", null, 1, true))
        _columnsAdItemDto.put("app_pkg", c_2.a_2(0, "app_pkg", "TEXT", null, 1, true))
        _columnsAdItemDto.put("", c_2.a_2(0, "", "TEXT", null, 1, true))
        _columnsAdItemDto.put("campaignType", c_2.a_2(0, "campaignType", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("corp_desc", c_2.a_2(0, "corp_desc", "TEXT", null, 1, true))
        _columnsAdItemDto.put("detailYn", c_2.a_2(0, "detailYn", "TEXT", null, 1, true))
        _columnsAdItemDto.put("filterId", c_2.a_2(0, "filterId", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("goods_no", c_2.a_2(0, "goods_no", "TEXT", null, 1, true))
        _columnsAdItemDto.put("ia_or1_cnt", c_2.a_2(0, "ia_or1_cnt", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("ia_or2_cnt", c_2.a_2(0, "ia_or2_cnt", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("iconUrl", c_2.a_2(0, "iconUrl", "TEXT", null, 1, true))
        _columnsAdItemDto.put("imgUrl", c_2.a_2(0, "imgUrl", "TEXT", null, 1, true))
        _columnsAdItemDto.put("inst_apps_and", c_2.a_2(0, "inst_apps_and", "TEXT", null, 1, true))
        _columnsAdItemDto.put("inst_apps_not", c_2.a_2(0, "inst_apps_not", "TEXT", null, 1, true))
        _columnsAdItemDto.put("inst_apps_or1", c_2.a_2(0, "inst_apps_or1", "TEXT", null, 1, true))
        _columnsAdItemDto.put("inst_apps_or2", c_2.a_2(0, "inst_apps_or2", "TEXT", null, 1, true))
        _columnsAdItemDto.put("layout_id", c_2.a_2(0, "layout_id", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("like_yn", c_2.a_2(0, "like_yn", "TEXT", null, 1, true))
        _columnsAdItemDto.put("multiYn", c_2.a_2(0, "multiYn", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("multi_join_yn", c_2.a_2(0, "multi_join_yn", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("hideInstalled", c_2.a_2(0, "hideInstalled", "TEXT", null, 1, true))
        _columnsAdItemDto.put("", c_2.a_2(0, "", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("org_price", c_2.a_2(0, "org_price", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("osType", c_2.a_2(0, "osType", "TEXT", null, 1, true))
        _columnsAdItemDto.put("pointAmount", c_2.a_2(0, "pointAmount", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("pointUnit", c_2.a_2(0, "pointUnit", "TEXT", null, 1, true))
        _columnsAdItemDto.put("", c_2.a_2(0, "", "TEXT", null, 1, true))
        _columnsAdItemDto.put("prd_price", c_2.a_2(0, "prd_price", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("", c_2.a_2(0, "", "TEXT", null, 1, true))
        _columnsAdItemDto.put("clickUrl", c_2.a_2(0, "clickUrl", "TEXT", null, 1, true))
        _columnsAdItemDto.put("app_desc", c_2.a_2(0, "app_desc", "TEXT", null, 1, true))
        _columnsAdItemDto.put("actn_desc", c_2.a_2(0, "actn_desc", "TEXT", null, 1, true))
        _columnsAdItemDto.put("app_nm", c_2.a_2(0, "app_nm", "TEXT", null, 1, true))
        _columnsAdItemDto.put("payYn", c_2.a_2(0, "payYn", "TEXT", null, 1, true))
        _columnsAdItemDto.put("", c_2.a_2(0, "", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("", c_2.a_2(0, "", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("checkUrl", c_2.a_2(0, "checkUrl", "TEXT", null, 1, true))
        _columnsAdItemDto.put("pay_dt", c_2.a_2(0, "pay_dt", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("pay_cnt", c_2.a_2(0, "pay_cnt", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("", c_2.a_2(0, "", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("valid_lbl", c_2.a_2(0, "valid_lbl", "TEXT", null, 1, true))
        _columnsAdItemDto.put("onError", c_2.a_2(0, "onError", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("dayLimited", c_2.a_2(0, "dayLimited", "INTEGER", null, 1, true))
        _columnsAdItemDto.put("orderNumber", c_2.a_2(0, "orderNumber", "INTEGER", null, 1, true))
        // Both sets start empty, which matches a table declared with no foreign keys and no
        // indices.
        val _foreignKeysAdItemDto = HashSet<c_2.c_2>(0)
        val _indicesAdItemDto = HashSet<c_2.d_2>(0)
        val _infoAdItemDto = c_2("", _columnsAdItemDto, _foreignKeysAdItemDto, _indicesAdItemDto)
        val _existingAdItemDto = c_2.a(db, "")
        // On a mismatch, the failure message names the entity class and prints the expected
        // description followed by the found one, so the differing columns can be read side by
        // side.
        if (!_infoAdItemDto.equals(_existingAdItemDto)) {
            return p_2.b_2(false, "AdItemDto(com.tnkfactory.ad.repository.db.entity.AdItemDto).\n" +
                    " Expected:\n" + _infoAdItemDto
                    + "\n" + " Found:\n" + _existingAdItemDto)
        }
        return p_2.b_2(true, null)
    }
}
