/*
 * Declares the Room database over the ChatRoomDto and ChatMemberDto tables at schema version 3,
 * plus a process-wide accessor. provider.getInstance builds the database once from the application
 * context and caches it in the companion's instance field.
 */
package com.tellania.app.roomdb.calvabex

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import chat.dto.ChatMemberDto
import chat.dto.ChatRoomDto
import app.chat.data.ChatDao
import app.chat.data.ChatMessageStore

@Database(
    entities = [ChatRoomDto::class, ChatMemberDto::class],
    version = 3,
    exportSchema = false
)

abstract class CalvabexDatabase : RoomDatabase() {

    abstract fun getChatRoomDao() : ChatDao

    abstract fun getChatMemberDao() : ChatMessageStore

    class DatabaseProvider {
        @Synchronized
        fun getInstance(context: Context): CalvabexDatabase {
            // @Synchronized locks the single provider object, so concurrent first calls build only
            // one database.
            return instance ?: run {
                val appContext = context.applicationContext
                val db = Room.databaseBuilder(appContext, CalvabexDatabase::class.java, "calvabexDatabase").apply {
                    // A version change without a migration drops and recreates the tables, losing
                    // their rows.
                    fallbackToDestructiveMigration()
                }
                    .build()
                db.also { instance = db }
            }
        }
    }

    interface Callback2{
        fun onFinished()
    }

    companion object {
        private var instance: CalvabexDatabase? = null

        val provider = DatabaseProvider()
    }
}
