/*
 * Maps PaperSettings objects to rows of the PAPER_SETTINGS SQLite table for greenDAO, keyed by a
 * nullable Long id. createTable and dropTable manage the schema, bindValues writes an entity's
 * fields into an insert or update statement, and the two readEntity methods build or refill an
 * entity from a cursor row. Column order is fixed everywhere as id, USER_ID, PAPER_SETTING,
 * VIP_TIME, so the Property ordinals, the schema, the 1-based bind indexes and the cursor offsets
 * must change together. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity.
 */
package com.example.android_ksbao_stsq.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.android_ksbao_stsq.db.bean.PaperSettings;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PaperSettingsDao extends AbstractDao<PaperSettings, Long> {

    public static final String TABLENAME = "PAPER_SETTINGS";

    /**
     * Properties of entity PaperSettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes this the "_id" key column, and each ordinal
         * matches the cursor offset used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as primitive int, so the column is NOT NULL and readEntity reads it without a
         * null check.
         */
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property PaperSetting = new Property(2, String.class, "paperSetting", false, "PAPER_SETTING");
        public final static Property VipTime = new Property(3, String.class, "vipTime", false, "VIP_TIME");
    }


    public PaperSettingsDao(DaoConfig config) {
        super(config);
    }
    
    public PaperSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "PAPER_SETTINGS"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAPER_SETTINGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"PAPER_SETTING\" TEXT," + // 2: paperSetting
                "\"VIP_TIME\" TEXT);"); // 3: vipTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAPER_SETTINGS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaperSettings entity) {
        // Clearing first matters because the statement is reused: a null field is skipped below
        // and must bind as SQL NULL, not keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound (NULL), which lets INTEGER PRIMARY KEY
        // AUTOINCREMENT assign the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String paperSetting = entity.getPaperSetting();
        if (paperSetting != null) {
            stmt.bindString(3, paperSetting);
        }
 
        String vipTime = entity.getVipTime();
        if (vipTime != null) {
            stmt.bindString(4, vipTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaperSettings entity) {
        // Same binding as the DatabaseStatement variant above, for greenDAO's path that uses a raw
        // Android SQLiteStatement; both must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String paperSetting = entity.getPaperSetting();
        if (paperSetting != null) {
            stmt.bindString(3, paperSetting);
        }
 
        String vipTime = entity.getVipTime();
        if (vipTime != null) {
            stmt.bindString(4, vipTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the row start at a column other than 0, as when these columns follow others
        // in a joined query; with offset 0 the key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PaperSettings readEntity(Cursor cursor, int offset) {
        PaperSettings entity = new PaperSettings( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // paperSetting
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // vipTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PaperSettings entity, int offset) {
        // Refills an existing object in place, using the same column order as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setPaperSetting(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVipTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PaperSettings entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the SQLite row id is the _id value, so after this the
        // entity matches its stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PaperSettings entity) {
        // A null entity yields a null key rather than an exception; hasKey below requires a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PaperSettings entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() on these entities, matched by their _id.
        return true;
    }
    
}
