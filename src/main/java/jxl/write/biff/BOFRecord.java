package jxl.write.biff;

import jxl.biff.IntegerHelper;
import jxl.biff.Type;
import jxl.biff.WritableRecordData;

/**
 * This is the class which begins a new workbook, worksheet or chart
 * Currently only the workbook and worksheet are supported
 */
class BOFRecord extends WritableRecordData
{

  /**
   * The data for this biff record
   */
  private byte[] data;

  /**
   * A dummy class used to write the BOF for the workbook globals
   */
  static class WorkbookGlobalsBOF{
    private WorkbookGlobalsBOF(){}
  }

  /**
   * A dummy object used to write the BOF for the worksheet
   */
  static class SheetBOF
  {
    private SheetBOF() {}
  }


  /**
   * A pointer to the dummy object
   */
  public static final WorkbookGlobalsBOF workbookGlobals = 
    new WorkbookGlobalsBOF();

  /**
   * A pointer to the dummy sheet object
   */
    public static final SheetBOF sheet = new SheetBOF();

  /**
   * Constructor
   */
  public BOFRecord(WorkbookGlobalsBOF gb)
  {    
    super(Type.BOF);
    
    data = new byte[16];

    // version
    IntegerHelper.getTwoBytes(0x0600, data, 0);

    // substream code
    IntegerHelper.getTwoBytes(0x0005, data, 2);

    // build identifier
    IntegerHelper.getTwoBytes(0x15F2, data, 4);

    // build year
    IntegerHelper.getTwoBytes(0x07CC, data, 6);

    // the following bytes are the encryption and cache fields.  The
    // 'output minimum' typically seems set to 6
    IntegerHelper.getTwoBytes(0x0006, data, 12);
  }

  /**
   * Constructor
   */
  public BOFRecord(SheetBOF sb)
  {    
    super(Type.BOF);
    
    data = new byte[16];

    // version
    IntegerHelper.getTwoBytes(0x0600, data, 0);

    // substream code
    IntegerHelper.getTwoBytes(0x0010, data, 2);

    // build identifier
    IntegerHelper.getTwoBytes(0x15F2, data, 4);

    // build year
    IntegerHelper.getTwoBytes(0x07CC, data, 6);

    // the following bytes are the encryption and cache fields.  The
    // 'output minimum' typically seems set to 6
    IntegerHelper.getTwoBytes(0x0006, data, 12);
  }

  /**
   * Gets the raw record data as a byte array.  Called from the base class
   * @return the binary data
   */
  public byte[] getData()
  {
    return data;

  }
}
