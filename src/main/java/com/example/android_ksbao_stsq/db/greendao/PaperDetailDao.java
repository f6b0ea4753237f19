/*
 * Translates PaperDetail objects to rows of PAPER_DETAIL and back for greenDAO, with six columns,
 * two of them nullable text. DaoMaster uses the static createTable and dropTable, and DaoSession
 * instantiates the DAO on a cloned config. greenDAO drives the rest: bindValues to write, readKey
 * and readEntity to read, and updateKeyAfterInsert to put the new row id into the entity. The
 * position of every column is fixed in four places that must agree: the Properties ordinal, the
 * CREATE TABLE order, the bind index (ordinal + 1) and the cursor position (offset + ordinal).
 */
package com.example.android_ksbao_stsq.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.android_ksbao_stsq.db.bean.PaperDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO binding for PaperDetail (a downloaded offline paper), keyed by the nullable Long id
 * stored in column "_id".
 */
public class PaperDetailDao extends AbstractDao<PaperDetail, Long> {

    /**
     * DaoConfig takes the table name from this constant when building statements, so it must match
     * createTable and dropTable.
     */
    public static final String TABLENAME = "PAPER_DETAIL";

    /**
     * Properties of entity PaperDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the key column; the boxed Long lets an
         * entity exist before it has an id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property PaperId = new Property(2, int.class, "paperId", false, "PAPER_ID");
        public final static Property PaperInfo = new Property(3, String.class, "paperInfo", false, "PAPER_INFO");
        /**
         * JsonPath is ordinal 4, so it binds at index 5 and is read from offset + 4.
         */
        public final static Property JsonPath = new Property(4, String.class, "jsonPath", false, "JSON_PATH");
        /**
         * Ordinal 5, so bind index 6 and cursor column offset + 5; this is the last column, which
         * is why bindValues ends at 6.
         */
        public final static Property UpdateTime = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
    }


    public PaperDetailDao(DaoConfig config) {
        super(config);
    }
    
    public PaperDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True turns a repeated create into a no-op; false lets an existing table make the
        // statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAPER_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"PAPER_ID\" INTEGER NOT NULL ," + // 2: paperId
                "\"PAPER_INFO\" TEXT," + // 3: paperInfo
                "\"JSON_PATH\" TEXT," + // 4: jsonPath
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 5: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAPER_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaperDetail entity) {
        // The statement is reused, and the two text fields below may be skipped, so old bindings
        // are cleared to keep those parameters NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id, _id is bound as NULL and SQLite chooses the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getPaperId());
 
        String paperInfo = entity.getPaperInfo();
        // PAPER_INFO and JSON_PATH are the nullable columns; each one is left NULL when its field
        // is null, independently of the other.
        if (paperInfo != null) {
            stmt.bindString(4, paperInfo);
        }
 
        String jsonPath = entity.getJsonPath();
        if (jsonPath != null) {
            stmt.bindString(5, jsonPath);
        }
        stmt.bindLong(6, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaperDetail entity) {
        // Must bind exactly like the DatabaseStatement overload above, index for index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getPaperId());
 
        String paperInfo = entity.getPaperInfo();
        if (paperInfo != null) {
            stmt.bindString(4, paperInfo);
        }
 
        String jsonPath = entity.getJsonPath();
        if (jsonPath != null) {
            stmt.bindString(5, jsonPath);
        }
        stmt.bindLong(6, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just offset + 0, so the key can be taken from a cursor where this entity's columns
        // start later.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PaperDetail readEntity(Cursor cursor, int offset) {
        // The two TEXT columns are checked with isNull; the NOT NULL integer columns are read
        // directly.
        PaperDetail entity = new PaperDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // paperId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // paperInfo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // jsonPath
            cursor.getLong(offset + 5) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PaperDetail entity, int offset) {
        // Fills an existing instance with the row's values, the path greenDAO uses to refresh an
        // entity in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setPaperId(cursor.getInt(offset + 2));
        entity.setPaperInfo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJsonPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdateTime(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PaperDetail entity, long rowId) {
        // The returned row id is the _id of this INTEGER PRIMARY KEY table, so the entity can now
        // be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PaperDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PaperDetail entity) {
        // Dereferences entity, so a null argument is not allowed here, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
