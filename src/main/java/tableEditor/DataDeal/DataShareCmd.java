/*
 * Lazily creates a single shared instance. On first request, that instance builds a table from
 * Chinese run-schedule labels to rule code strings. It then returns the same map on every later
 * call.
 */
package tableEditor.DataDeal;

import java.util.LinkedHashMap;

public class DataShareCmd
{
	private static DataShareCmd instance=null;
	
    /**
     * 任务定时运行中英文对照
     */
	private LinkedHashMap runRuleCnMapRule=null;
	
	public static DataShareCmd getInstance()
	{
		if(instance==null)
		{
			instance=new DataShareCmd();
		}
		return instance;
	}
	
	/**
	 * 获得运行规则的中英对照表
	 */
	public LinkedHashMap getRunRuleCnMapRule()
	{
		if(runRuleCnMapRule==null)
		{
			// LinkedHashMap keeps insertion order, so callers that iterate the map see the labels
			// in the order they are put below.
			runRuleCnMapRule=new LinkedHashMap();
			runRuleCnMapRule.put("每日","1");
			runRuleCnMapRule.put("隔日","10");
			runRuleCnMapRule.put("隔两日","100");
			runRuleCnMapRule.put("隔三日","1000");
			runRuleCnMapRule.put("隔四日","10000");
			runRuleCnMapRule.put("隔五日","100000");
			runRuleCnMapRule.put("隔六日","1000000");
			runRuleCnMapRule.put("隔周","10000000");
			runRuleCnMapRule.put("开两日停一日","110");
			runRuleCnMapRule.put("每周隔日","1010101");
		}
		
		return runRuleCnMapRule;
	}
}
