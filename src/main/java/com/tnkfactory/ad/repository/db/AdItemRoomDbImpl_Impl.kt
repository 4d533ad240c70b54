/*
 * Concrete database for AdItemDto rows: it builds the open helper around AdItemRoomDbCallback,
 * gives that callback access to protected base state, lazily creates one shared AdItemDao_Impl,
 * and can wipe the table. When a connection opens, the callback calls attachDatabase and then
 * initInvalidationTracker.
 */
package com.tnkfactory.ad.repository.db

import androidx.room.c_2
import androidx.room.k_2
import androidx.room.p_2
import com.tnkfactory.ad.repository.db.dao.AdItemDao
import com.tnkfactory.ad.repository.db.dao.AdItemDao_Impl
import j7.b_2
import java.util.Arrays

class AdItemRoomDbImpl_Impl : AdItemRoomDbImpl() {
    @Volatile
    @JvmField
    var adItemDaoImpl: AdItemDao_Impl? = null

    // Gives the open-helper callback access to the protected database state.
    fun callbacks() = mCallbacks

    fun attachDatabase(db: b_2) {
        mDatabase = db
    }

    fun initInvalidationTracker(db: b_2) {
        internalInitInvalidationTracker(db)
    }

    override fun createInvalidationTracker(): k_2 {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return k_2(this, shadowTablesMap, viewTables, "")
    }

    /**
     * Must run off the main thread. The delete commits only if no exception occurs, and
     * endTransaction runs in finally either way. The checkpoint, and VACUUM when P0() returns
     * false, then run outside the transaction.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = super.getOpenHelper().writableDatabase
        try {
            super.beginTransaction()
            _db.e0("DELETE FROM `AdItemDto`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.O0("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.P0()) {
                _db.e0("VACUUM")
            }
        }
    }

    /**
     * Passes this instance to the callback so its lifecycle hooks reach this database's callbacks
     * and connection.
     */
    override fun createOpenHelper(config: c_2): j7.c_2 {
        val _openCallback = p_2(config, AdItemRoomDbCallback(this), "", "")
        val _sqliteConfig = j7.c_2.b_2(config.a, config.b, _openCallback, false, false)
        val _helper = config.c.a(_sqliteConfig)
        return _helper
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<Any>, Any>): List<d7.a_2> {
        return Arrays.asList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
        return HashSet<Class<Any>>()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(AdItemDao::class.java, AdItemDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Double-checked locking: the second null check inside synchronized makes concurrent first
     * callers share one AdItemDao_Impl.
     */
    public override fun adItemDao(): AdItemDao {
        if (adItemDaoImpl != null) {
            return adItemDaoImpl!!
        } else {
            synchronized(this) {
                if (adItemDaoImpl == null) {
                    adItemDaoImpl = AdItemDao_Impl(this)
                }
                return adItemDaoImpl!!
            }
        }
    }
}
