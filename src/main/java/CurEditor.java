/*
 * Draws a circle of radius searchArea around the editor's cursor. The radius is read from the
 * current user's registry. The circle is drawn at each cursor position unless the drawCursor flag
 * is cleared, which subclasses do to hide it.
 */
import com.ms.wfc.app.Registry;
import com.ms.wfc.app.RegistryKey;
import com.ms.wfc.util.Value;

public class CurEditor extends Editor {
	private int shape[];
	private int  i;
	public int searchArea;
	protected boolean drawCursor=true;

	public CurEditor(long ctxt)
	{
		super(ctxt);
		searchArea=getInt("Software\\ProPro Group\\bCAD for 95/NT\\Main","SearchArea",4);
		// points of the circular search-area outline drawn around the cursor
		shape=new int[4*(searchArea+1)];
		double alp=Math.PI/searchArea;
		for(i=0;i<shape.length/2;i++)
			{
				shape[i*2]=round(searchArea*Math.sin(i*alp));
				shape[i*2+1]=round(searchArea*Math.cos(i*alp));
			}
	}


	public int getInt(String key,String section,int def)
	{
		RegistryKey registryKey = Registry.CURRENT_USER.getSubKey(key);
		if ( registryKey == null ) {
			return(def);
		}
		String o=(String)registryKey.getValue(section);
		if ( o == null ) {
			return(def);
		}
		int r=def;
		try{
			r=Value.toInt(o);
			return (r);
		}catch(Exception e)
		{
			return(r);
		}
	}

	public int round(double d){
		return ((int)Math.rint(d));
	}
    
        public void drawCursor(int x, int y){
        	super.drawCursor(x,y);
        	if(!drawCursor)
        		return;
        	// Each step joins point i/2 to the next point. Stopping at i+4 < length gives
        	// 2*searchArea segments of PI/searchArea each, which is one full turn. With searchArea
        	// 4, the 20 ints hold 10 points and 8 segments are drawn, so the last point is not
        	// used.
        	for(i=0;i+4<shape.length;)
        	{
        		drawLine(x+shape[i],y+shape[i+1],x+shape[i+2],y+shape[i+3]);
        		i+=2;
        	}
        } 
}
