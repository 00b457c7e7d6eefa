/*
 * Base for one schema upgrade step: a subclass fixes its version range at construction and applies
 * the changes in migrate.
 */
package db.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.annotation.NonNull;

/**
 * 数据库迁移工具
 */
public abstract class Migration {

    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(@NonNull SupportSQLiteDatabase db);
}
