package refactor.service.db.bean;

import java.io.Serializable;

/**
 * A row of one of the app's database tables (FZSqliteOpenHelper).
 */
public abstract class BaseDbBean implements Serializable {
}
