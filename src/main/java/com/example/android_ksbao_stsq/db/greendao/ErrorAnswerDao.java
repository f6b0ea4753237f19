/*
 * Maps ErrorAnswer objects to rows of the ERROR_ANSWER table and back for greenDAO. DaoMaster
 * calls createTable and dropTable, and DaoSession builds this DAO on a cloned config. The library
 * then calls bindValues when writing, readKey and readEntity when reading, and
 * updateKeyAfterInsert after an insert to copy the new row id into the entity. One column order is
 * shared by the Properties ordinals, the CREATE TABLE text, the bind indexes (ordinal + 1) and the
 * cursor positions (offset + ordinal), so all four must change together.
 */
package com.example.android_ksbao_stsq.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.android_ksbao_stsq.db.bean.ErrorAnswer;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO binding for ErrorAnswer (a user's error-practice answers of one offline paper), keyed by the
 * nullable Long id stored in column "_id".
 */
public class ErrorAnswerDao extends AbstractDao<ErrorAnswer, Long> {

    /**
     * DaoConfig reads this constant to name the table in the statements it generates, so it must
     * equal the name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ERROR_ANSWER";

    /**
     * Properties of entity ErrorAnswer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag marks the column readKey reads; the boxed Long lets
         * an unsaved entity carry null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property PaperId = new Property(2, int.class, "paperId", false, "PAPER_ID");
        public final static Property AnswerJson = new Property(3, String.class, "answerJson", false, "ANSWER_JSON");
        /**
         * Ordinal 4 means bind index 5 in bindValues and cursor position offset + 4 in readEntity.
         */
        public final static Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
    }


    public ErrorAnswerDao(DaoConfig config) {
        super(config);
    }
    
    public ErrorAnswerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a repeated call does nothing; with false an existing table makes
        // the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_ANSWER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"PAPER_ID\" INTEGER NOT NULL ," + // 2: paperId
                "\"ANSWER_JSON\" TEXT," + // 3: answerJson
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 4: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_ANSWER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorAnswer entity) {
        // Clearing first keeps skipped parameters below as NULL instead of leaving a value bound
        // from the previous entity on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite receives NULL and AUTOINCREMENT assigns the next
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getPaperId());
 
        String answerJson = entity.getAnswerJson();
        // ANSWER_JSON is the only nullable column here; a null field is stored as NULL.
        if (answerJson != null) {
            stmt.bindString(4, answerJson);
        }
        stmt.bindLong(5, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorAnswer entity) {
        // Same bindings as the DatabaseStatement overload; the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getPaperId());
 
        String answerJson = entity.getAnswerJson();
        if (answerJson != null) {
            stmt.bindString(4, answerJson);
        }
        stmt.bindLong(5, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, e.g. offset 3 reads cursor column 3, so
        // it also works on a wider joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ErrorAnswer readEntity(Cursor cursor, int offset) {
        ErrorAnswer entity = new ErrorAnswer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // paperId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // answerJson
            cursor.getLong(offset + 4) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ErrorAnswer entity, int offset) {
        // Overwrites every field of an existing instance, which greenDAO uses to refresh an entity
        // already held in memory.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setPaperId(cursor.getInt(offset + 2));
        entity.setAnswerJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ErrorAnswer entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id is the _id value, so copying it back
        // lets later update and delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ErrorAnswer entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ErrorAnswer entity) {
        // Unlike getKey this dereferences entity, so callers must pass a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
