// Stand-in for the LayaAir engine's config: key=value lines of assets/config.ini.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class config
{
    private static final config sInstance = new config();
    private Properties mProperties = new Properties();
    /** From the key CheckNetwork: "0" turns the app's network check off. */
    public boolean m_bCheckNetwork = true;

    public static config GetInstance()
    {
        return sInstance;
    }

    public void init(InputStream in)
    {
        Properties properties = new Properties();
        try
        {
            properties.load(in);
            in.close();
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        mProperties = properties;
        m_bCheckNetwork = !"0".equals(getProperty("CheckNetwork", "1"));
    }

    public String getProperty(String key, String defaultValue)
    {
        return mProperties.getProperty(key, defaultValue);
    }
}
