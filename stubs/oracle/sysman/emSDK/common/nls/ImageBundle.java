// Stand-in for the SDK's image bundle: the image /name/id.gif beside the loader class.
package oracle.sysman.emSDK.common.nls;

import java.awt.Image;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageBundle
{
  private Class<?> m_loader;
  private String m_name;

  public ImageBundle(Class<?> loader, String name)
  {
    m_loader = loader;
    m_name = name;
  }

  public Image getImage(String id)
  {
    try
    {
      return ImageIO.read(m_loader.getResource("/" + m_name + "/" + id + ".gif"));
    }
    catch (IOException e)
    {
      return null;
    }
  }
}
