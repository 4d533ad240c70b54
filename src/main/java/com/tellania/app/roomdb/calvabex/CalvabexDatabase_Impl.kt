/*
 * Implements the Room database declared by CalvabexDatabase. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates the gigChatRoom and
 * gigChatMember tables for schema version 3, then passes that delegate to the configured SQLite
 * helper factory. The invalidation tracker watches both tables, and clearAllTables empties both in
 * one transaction. The DAO getters hand out DAO objects that are built lazily and kept for the
 * database's lifetime.
 */
package com.tellania.app.roomdb.calvabex

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.chat.data.ChatDao
import app.chat.data.ChatMessageStore
import app.chat.data.ChatRoomDaoImpl
import app.chat.data.GigChatMemberDaoImpl
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

public class CalvabexDatabase_Impl : CalvabexDatabase() {
  /**
   * Built on the first getter call and reused afterwards; Kotlin's lazy synchronizes that first
   * build by default.
   */
  private val _memberDao: Lazy<GigChatMemberDaoImpl> = lazy {
    GigChatMemberDaoImpl(this)
  }

  private val _roomDao: Lazy<ChatRoomDaoImpl> = lazy {
    ChatRoomDaoImpl(this)
  }
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // On open, RoomOpenHelper compares the hash stored in room_master_table with the first string
    // argument below and calls this delegate to create, migrate or validate. Version 3 must match
    // the @Database version.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(3) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // messageSeq, messageStatus and messageType are NOT NULL; index is an autoincrement
        // primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gigChatRoom` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currentMemberNo` TEXT, `messageSeq` TEXT NOT NULL, `senderNo` TEXT, `groupId` TEXT, `senderSeq` TEXT, `messageStatus` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `message` TEXT, `createDate` TEXT, `customData` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `gigChatMember` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` TEXT, `memberNo` TEXT, `memberSeq` TEXT, `memberName` TEXT, `memberImage` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row; the value must equal the
        // identity hash passed to RoomOpenHelper, or opening reports a mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '606f5133cd9901fb18d6be2c02c95422')")
      }

      // Drops only the two entity tables, not room_master_table, then tells each registered
      // callback that a destructive migration happened.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `gigChatRoom`")
        db.execSQL("DROP TABLE IF EXISTS `gigChatMember`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Stores the database and starts the invalidation tracker before running the user callbacks,
      // in that order.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // No table here is an FTS table, so this only clears triggers left from other schemas.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read from the
      // file. The first mismatch returns an invalid result with expected and found text, which
      // makes opening fail; a match on both returns valid.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity is 11, one slot per column. The Column arguments are name, type, notNull,
        // primary-key position and default. For example, index is notNull with position 1, and the
        // other columns have position 0.
        val _columnsGigChatRoom: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsGigChatRoom.put("index", TableInfo.Column("index", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGigChatRoom.put("currentMemberNo", TableInfo.Column("currentMemberNo", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGigChatRoom.put("messageSeq", TableInfo.Column("messageSeq", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGigChatRoom.put("senderNo", TableInfo.Column("senderNo", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGigChatRoom.put("groupId", TableInfo.Column("groupId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGigChatRoom.put("senderSeq", TableInfo.Column("senderSeq", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGigChatRoom.put("messageStatus", TableInfo.Column("messageStatus", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGigChatRoom.put("messageType", TableInfo.Column("messageType", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGigChatRoom.put("message", TableInfo.Column("message", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGigChatRoom.put("createDate", TableInfo.Column("createDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGigChatRoom.put("customData", TableInfo.Column("customData", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The sets are empty, so equality also requires the file's table to have no foreign keys
        // or indices.
        val _foreignKeysGigChatRoom: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesGigChatRoom: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGigChatRoom: TableInfo = TableInfo("gigChatRoom", _columnsGigChatRoom,
            _foreignKeysGigChatRoom, _indicesGigChatRoom)
        val _existingGigChatRoom: TableInfo = TableInfo.read(db, "gigChatRoom")
        if (!_infoGigChatRoom.equals(_existingGigChatRoom)) {
          return RoomOpenHelper.ValidationResult(false, """
              |gigChatRoom(com.tellania.app.roomdb.calvabex.dto.CalvabexChatRoomDto).
              | Expected:
              |""".trimMargin() + _infoGigChatRoom + """
              |
              | Found:
              |""".trimMargin() + _existingGigChatRoom)
        }
        // Same check for the six member columns, of which only index is NOT NULL.
        val _columnsGigChatMember: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsGigChatMember.put("index", TableInfo.Column("index", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGigChatMember.put("groupId", TableInfo.Column("groupId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGigChatMember.put("memberNo", TableInfo.Column("memberNo", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGigChatMember.put("memberSeq", TableInfo.Column("memberSeq", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGigChatMember.put("memberName", TableInfo.Column("memberName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGigChatMember.put("memberImage", TableInfo.Column("memberImage", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGigChatMember: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesGigChatMember: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGigChatMember: TableInfo = TableInfo("gigChatMember", _columnsGigChatMember,
            _foreignKeysGigChatMember, _indicesGigChatMember)
        val _existingGigChatMember: TableInfo = TableInfo.read(db, "gigChatMember")
        if (!_infoGigChatMember.equals(_existingGigChatMember)) {
          return RoomOpenHelper.ValidationResult(false, """
              |gigChatMember(com.tellania.app.roomdb.calvabex.dto.CalvabexChatMemberDto).
              | Expected:
              |""".trimMargin() + _infoGigChatMember + """
              |
              | Found:
              |""".trimMargin() + _existingGigChatMember)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "606f5133cd9901fb18d6be2c02c95422", "d8dc2a72323f1ce95e9049b398b0a4d4")
    // The helper uses the configuration's file name and this callback; the file is opened, and the
    // callback runs, when a database handle is first requested.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * There are no shadow tables or views; writes to either named table notify observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "gigChatRoom", "gigChatMember")
  }

  /**
   * Throws when called on the main thread. If a DELETE throws, endTransaction rolls both deletes
   * back, but the finally block still runs the checkpoint.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `gigChatRoom`")
      _db.execSQL("DELETE FROM `gigChatMember`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A FULL WAL checkpoint writes logged pages into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Neither DAO type needs type converters.
    _typeConvertersMap.put(ChatMessageStore::class.java, Collections.emptyList())
    _typeConvertersMap.put(ChatDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * There are no auto-migration specs and no auto-migrations; version changes fall back to the
   * builder's destructive setting.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the same lazily created object on every call.
   */
  public override fun getChatRoomDao(): ChatDao = _memberDao.value

  public override fun getChatMemberDao(): ChatMessageStore = _roomDao.value
}
