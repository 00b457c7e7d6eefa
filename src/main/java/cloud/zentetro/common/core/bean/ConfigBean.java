/*
 * A configuration entry that BeanListener is told about; it carries no members of its own.
 */
package cloud.zentetro.common.core.bean;

public class ConfigBean {
}
