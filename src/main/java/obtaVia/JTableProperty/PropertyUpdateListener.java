/*
 * Callback interface receiving a property's name and its new value.
 */
package obtaVia.JTableProperty;

import java.util.EventListener;

public interface PropertyUpdateListener extends EventListener
{
    public void propertyUpdated(String propertyName, Object newPropertyValue);
}
