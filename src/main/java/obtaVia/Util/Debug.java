package obtaVia.Util;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SocketHandler;

/** A util class use to logging debug message use jdk utils
  */
public class Debug {

  /** Handles of the logger */
  private static Logger logger = Logger.getAnonymousLogger();
  private static Handler [] handler = new Handler[3];

  static 
  {
  	logger.setUseParentHandlers(false);
  	 
    handler[0] = new ConsoleHandler();
    handler[0].setFormatter(new ComplexFormatter());
    logger.addHandler(handler[0]);
  	 
  }

  /** Consts */
  public static final int CONSOLE = 0;
  public static final int FILE = 1;
  public static final int SOCKET = 2;

  public static Level getLevel(int hIdx)
  {
  	switch(hIdx)
  	{
      case CONSOLE:
      case FILE:
      case SOCKET:

      return handler[hIdx].getLevel();

      default:
      return null;
    }
  }

  public static void finest(Object obj)
  {
    if(obj instanceof Throwable)
    {
      logger.finest(getExceptionStack((Throwable)obj));
    	return;
    }
    logger.finest(obj==null?"Logging message object is null":obj.toString());
  }

  public static void finer(Object obj)
  {
    if(obj instanceof Throwable)
    {
      logger.finer(getExceptionStack((Throwable)obj));
    	return;
    }
    logger.finer(obj==null?"Logging message object is null":obj.toString());
  }

  public static void fine(Object obj)
  {
    if(obj instanceof Throwable)
    {
      logger.fine(getExceptionStack((Throwable)obj));
    	return;
    }
    logger.fine(obj==null?"Logging message object is null":obj.toString());
  }

  public static void config(Object obj)
  {
    if(obj instanceof Throwable)
    {
      logger.config(getExceptionStack((Throwable)obj));
    	return;
    }
    logger.config(obj==null?"Logging message object is null":obj.toString());
  }

  public static void info(Object obj)
  {
    if(obj instanceof Throwable)
    {
      logger.info(getExceptionStack((Throwable)obj));
    	return;
    }
    logger.info(obj==null?"Logging message object is null":obj.toString());
  }

  public static void warning(Object obj)
  {
    if(obj instanceof Throwable)
    {
      logger.warning(getExceptionStack((Throwable)obj));
    	return;
    }    
    logger.warning(obj==null?"Logging message object is null":obj.toString());
  }

  public static void severe(Object obj)
  {
    if(obj instanceof Throwable)
    {
      logger.severe(getExceptionStack((Throwable)obj));
    	return;
    }
    logger.severe(obj==null?"Logging message object is null":obj.toString());
  }

	/**Adds a console handler*/
	public static void addConsoleHandler()
	{
		if(handler[0]!=null)
			return;

		handler[0] = new ConsoleHandler();
		addhandler(handler[0]);
	}

	/**Adds a file handler*/
	public static void addFileHandler(String filename)
	{
		if(handler[1]!=null)
			return;

		try
		{
			handler[1] = new FileHandler(filename, 500000, 1000, true);
			addhandler(handler[1]);
		}
		catch(IOException ioe)
		{
			warning("Can't open log file: " + filename);
		}
	}

  /**Adds a remote handler*/
	public static void addSocketHandler(String host, int port)
	{
		if(handler[2]!=null)
			return;

		try
		{
	    handler[2] = new SocketHandler(host,port);
			addhandler(handler[2]);
		}
		catch(IOException ioe)
		{
			warning("Can't connect to log socket: " + host + ":" + port);
		}
	}

	/**Add handler to the logger*/
  private static void addhandler(Handler handler)
  {
  	handler.setFormatter(new ComplexFormatter());
  	logger.addHandler(handler);
    adjustLoggerLevel();
  }

  /**Remove a handler from the logger*/
  public static void removeHandler(int handler_index)
  {
  	if(handler[handler_index]==null)
  		return;

  	logger.removeHandler(handler[handler_index]);
    handler[handler_index] = null;
    adjustLoggerLevel();
  }

  /**Set levels to the specific handler*/
  public static void setLevel(int handler_index, Level level)
  {
  	if(handler[handler_index]==null)
  		return;

  	handler[handler_index].setLevel(level);
    adjustLoggerLevel();
  }

  /**设置新的格式 Set the formatter of the handler*/
  public static void setFormatter(int handler_idx, Formatter nFormatter)
  {
  	try
  	{
  		if(handler[handler_idx]==null)
  			return;

      handler[handler_idx].setFormatter(nFormatter);
    }
    catch(Exception e)
    {
      Debug.finest(e);
    }
  }

	/**Get the log level of all handlers and set the level to the logger to the lowest level*/
  private static void adjustLoggerLevel()
  {
    Level logLevel = Level.OFF;

    for(int i=0; i<handler.length; i++)
    {
      if(handler[i]==null)
	      continue;
      else if(handler[i].getLevel().intValue()<logLevel.intValue())
        logLevel = handler[i].getLevel();
    }

    logger.setLevel(logLevel);
  }
	
	/**Set if trace the call stack*/
	public static void setTrace(int handler_index, boolean trace)
	{
		if(handler[handler_index]==null)
  		return;
		
		((ComplexFormatter)handler[handler_index].getFormatter()).m_trace = trace;
	}
	
	/**Set if show the time of the logging*/
	public static void setTime(int handler_index, boolean time)
	{
		if(handler[handler_index]==null)
  		return;
  		
  	((ComplexFormatter)handler[handler_index].getFormatter()).m_time = time;		
	} 
	
	/**Set if show the tip of the logging*/
	public static void setTip(int handler_index, boolean tip)
	{
		if(handler[handler_index]==null)
  		return;
  		
  	((ComplexFormatter)handler[handler_index].getFormatter()).m_tip = tip;
	}

	/**A simple formatter for loging*/
   private static class ComplexFormatter extends Formatter {

   	 /**If trace the call stack*/
   	 private boolean m_trace = false;

  	 /**If show the time*/
  	 private boolean m_time = false;

  	 /**If show the log level tip*/
  	 private boolean m_tip = false;

  	 /** Constructor */
     public ComplexFormatter() {}

     /** Format the given LogRecord.
       * @param record the log record to be formatted.
       * @return a formatted log record
       */
     public String format(LogRecord record) {
		 StringBuffer message = new StringBuffer();

    	 if(m_time)
    	 {
       message.append((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ")).format(new Date(record.getMillis())));
    	 }

		 if(m_tip)
		 {
			 message.append(record.getLevel().toString()+":");
		 }

         // output the base message.
         message.append(formatMessage(record));
		 message.append("\n");
		 
		 if(m_trace)
		 {	       
         // get the calling stack trace.
         Throwable e = new Throwable();


         StackTraceElement[] elements = e.getStackTrace();
         String srcClass = record.getSourceClassName();

       	 StringBuffer buf = new StringBuffer();

       	 // find the initial entry for this record.
         int i;
         for (i = 0; !srcClass.equals(elements[i].getClassName()); i++) {}

         // output the elements.
         for (int j = i+1; j < elements.length; j++) {
         buf.append("At: " + elements[j].toString() + "\n");
         }
         message.append(buf);
     	}
        return message.toString();
     }
   }

	/**Get the exception stack strings*/
	public static String getExceptionStack(Throwable e)
	{
		StackTraceElement[] elements = e.getStackTrace();
       	StringBuffer buf = new StringBuffer(e.toString() + "\n");
        {
            int i = 0;

            // output the elements.
            for (int j = 0; j < elements.length; j++) {
           	    buf.append("At: " + elements[j].toString() + "\n");
            }
  		    return buf.toString();
       	}		
	}

  /** Sample */
  public static void main(String[] arg)  throws Exception {
    setLevel(0,Level.ALL);
    addConsoleHandler();

    addFileHandler("ab");
    setLevel(1,Level.FINE);

    addSocketHandler("localhost",200);
    setLevel(2,Level.CONFIG);

    removeHandler(1);

    setTime(0,true);
    setTip(0,false);
    setTrace(0,false);

    finest("finest");
    finer("finer");
    fine("fine");
    config("config");
    info("info");
    warning("warning");
    severe("severe");
 }
}
