// Stand-in for the widget toolkit's image canvas: draws its image at the image's size.
package oracle.ewt.imageCanvas;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class ImageCanvas
  extends Canvas
{
  private Image m_image;

  public ImageCanvas(Image image)
  {
    m_image = image;
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(m_image.getWidth(this), m_image.getHeight(this));
  }

  public void paint(Graphics g)
  {
    g.drawImage(m_image, 0, 0, this);
  }
}
