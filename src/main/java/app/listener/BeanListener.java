/*
 * Declares two callbacks that each receive a ConfigBean: one for a change and one for a removal.
 */
package app.listener;

import cloud.zentetro.common.core.bean.ConfigBean;

public interface BeanListener {
    public void onBeanChanged(ConfigBean bean);
    public void onBeanRemoved(ConfigBean bean);
}
