package refactor.common.base;

import java.io.Serializable;

/**
 * 业务对象类标签接口
 */

public interface FZBean extends Serializable {
}
