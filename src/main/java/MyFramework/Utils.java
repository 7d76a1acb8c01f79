/*
 * Static helpers for random numbers and current date fields, loading bitmaps from assets, raw byte
 * reads and writes of assets and app-private files, big-endian packing of integers into byte
 * arrays, array filling, and string storage in shared preferences with a Gson layer on top. Some
 * loaders decode plain assets; others rebuild PNG data whose chunk type bytes are shifted by a
 * stored key, or patch bytes before decoding. The asset loaders that read the static assetManager
 * field need it assigned before first use; until then they fail inside their try blocks and return
 * null. Helpers that need the app reach it through GameInfo.context or GameInfo.mainActivity,
 * which must be set first. The preference helpers stack: jsonDataSave and jsonDataLoad go through
 * dataSave and dataLoad, which go through savePreferences and getPreferences on one fixed
 * preferences file.
 */
package MyFramework;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Random;

import kr.co.zenderex.MatDoSa_GG.GameInfo;

public class Utils {
	/**
	 * Shared by image_Load, image_Load_JPG, image_Load_origin and text_Load; image_Load2 looks up
	 * its own manager instead.
	 */
	public static AssetManager assetManager;

	/**
	 * One generator seeded from the clock at class load, shared by both random helpers.
	 */
	static Random random = new Random(System.currentTimeMillis());
	
	/**
	 * One Gson instance serves every JSON save and load below.
	 */
	private static Gson gson = new Gson();
	
	
	/**
	 * Returns 0 through num - 1; num must be positive or nextInt throws.
	 */
	public static int getRandomInt(int num)
	{
		return random.nextInt(num);
	}
	/**
	 * The unsigned shift by one clears the sign bit, so the remainder is never negative and the
	 * result spans Min to Max - 1. For Min 3 and Max 7 the remainder is taken by 4, giving 3 to 6.
	 * Max equal to Min divides by zero and throws ArithmeticException.
	 */
	public static int rand_Int(int Min, int Max) {
		return (random.nextInt() >>> 1) % (Max - Min) + Min;
	}
	
	/**
	 * Each date getter builds a fresh Calendar in the default time zone, so two calls may straddle
	 * a change of minute or day.
	 */
	public static int getYear()
	{
		return Calendar.getInstance().get(Calendar.YEAR);
	}
	public static int getMonth()
	{
		// Calendar.MONTH counts January as 0, so one is added to give 1 to 12.
		return Calendar.getInstance().get(Calendar.MONTH) +1;
	}
	public static int getDate()
	{
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}
	public static int getHour()
	{
		// 24-hour clock, 0 to 23.
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}
	public static int getMinute()
	{
		return Calendar.getInstance().get(Calendar.MINUTE);
	}
	public static int getSecond()
	{
		return Calendar.getInstance().get(Calendar.SECOND);
	}
	/**
	 * Decodes an asset as stored; a sample of 2 yields half width and height through inSampleSize.
	 * Any failure, including a missing asset or an unset assetManager, returns null.
	 */
	public static Bitmap image_Load(String FileName, int sample) {
		InputStream imageStream = null;
		try {
			BitmapFactory.Options instance = 
					new BitmapFactory.Options();
			instance.inSampleSize = sample;
			instance.inPurgeable = true;
			imageStream = assetManager.open(FileName, AssetManager.ACCESS_BUFFER);
			return BitmapFactory.decodeStream(imageStream, null, instance);
		} catch (Exception e) {
			return null;
		} finally {
			if (imageStream != null)
				try {
					imageStream.close();
				} catch (Exception e) {
				}
		}
	}
	
	public static Bitmap image_Load_JPG(String FileName) {
		// These two names bypass the patched format and go through the key-shifted loader, which
		// appends its own extensions.
		if(FileName.equals("manhwa/i_manhwa_2_3") || FileName.equals("manhwa/i_manhwa_3_7"))
			return image_Load(FileName);
		
		InputStream imageStream = null;
		int[] Point			= null;
		byte Count			= 0;
		
		byte[] ImageInfo	= null;
		int OffsetData		= 0;
		int Size			= 0;
		Bitmap resultIamge = null;
		try {
		
			FileName += ".dat";
			imageStream = assetManager.open(FileName, AssetManager.ACCESS_BUFFER);
			// The whole file is read into one buffer sized by available().
			Size = imageStream.available();
			ImageInfo = new byte[Size];
			imageStream.read(ImageInfo, 0, imageStream.available());
			
			// first byte: number of patched positions, followed by their offsets
			Count   = ImageInfo[0];
			// Count is a signed byte, so a first byte above 127 gives a negative size here, which
			// throws and ends in null.
			Point	= new int[Count];
			// Image bytes begin after the count byte and Count four-byte offsets; with Count 2
			// they start at 9, and a stored offset of 0 patches byte 9.
			OffsetData = Count*4+1;
			for(int i=0; i<Count; ++i)
			{
				// Offsets are big-endian and relative to the image start, not to the file start.
				int point = getInt(ImageInfo, i*4+1)+OffsetData;
				Point[i] = point;
				ImageInfo[point]= (byte)0xd8;
			}
			// Only the part after the offset table is decoded, with default options.
			resultIamge = BitmapFactory.decodeByteArray(ImageInfo, OffsetData, Size-OffsetData);
		} catch (Exception e) {
			System.out.println(e);
			return null;
		} finally {
			if (imageStream != null)
				try {
					imageStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			
		}
		return resultIamge;
		
	}

	/**
	 * Reads name.mpi, whose first four bytes are a key and whose rest is a PNG where the
	 * signature, the first chunk length and every chunk type byte have the key added, while later
	 * length fields, chunk data and CRCs are stored as is. Walks the chunks in place, subtracting
	 * the key, then decodes as RGB_565 with dithering. Returns null on any unexpected chunk type
	 * or error.
	 */
	public static Bitmap image_Load2(String FileName) {
		InputStream imageStream = null;
		BufferedInputStream bis=null;
		ByteArrayOutputStream bos= null;
		try {
			int key = 0;
			int Size			= 0;
			byte[] ImageInfo	= null;
			// Uses the activity's asset manager rather than the static field, so this works before
			// assetManager is set.
			Resources res = GameInfo.mainActivity.getResources();
			AssetManager assetManager = res.getAssets();
			BitmapFactory.Options instance = 
					new BitmapFactory.Options();
			instance.inDither=true;
			instance.inPreferredConfig = Bitmap.Config.RGB_565;
			 	
			imageStream = assetManager.open(FileName + ".mpi", AssetManager.ACCESS_BUFFER);

			bis = new BufferedInputStream(imageStream);
			bos = new ByteArrayOutputStream();
			Size = bis.available();
			ImageInfo = new byte[Size];
			bis.read(ImageInfo, 0, Size);
			{
				// the first four bytes hold the key the PNG header and chunk types are shifted by
				key = getInt(ImageInfo, 0);
				int start = 4;
				// Twelve bytes: the eight-byte signature plus the first chunk's length field. Byte
				// subtraction wraps, so a key above 255 acts as its low byte.
				for(int i=0; i<3*4; ++i)
				{
					ImageInfo[start] -= key;
					start++;
				}
				// chunk length plus the trailing CRC
				int headSize = (int)getInt(ImageInfo, start - 4) + 4;
				// The cast to byte makes each comparison wrap the same way the stored bytes did;
				// any mismatch in the four IHDR letters returns null.
				if(ImageInfo[start] != (byte)('I'+key))
				{
					{
						imageStream.close();
					}
					return null;
				}
				if(ImageInfo[start+1] != (byte)('H'+key))
				{
					{
						imageStream.close();
					}
					return null;
				}
				if(ImageInfo[start+2] != (byte)('D'+key))
				{
					{
						imageStream.close();
					}
					return null;
				}
				if(ImageInfo[start+3] != (byte)('R'+key))
				{
					{
						imageStream.close();
					}
					return null;
				}
				{
					// The type is restored only after all four letters have matched.
					ImageInfo[start] -= key;
					start++;
					ImageInfo[start] -= key;
					start++;
					ImageInfo[start] -= key;
					start++;
					ImageInfo[start] -= key;
					start++;
				}
				// For IHDR with length 13, headSize is 17, carrying start past the data and CRC
				// onto the next length field.
				start += headSize;
				
				while(true)
				{
					// Running off the end without an IEND ends the walk, and the buffer is still
					// decoded.
					if(start >= ImageInfo.length)
						break;
					// Each later length field is read unshifted; the type bytes after it are
					// tested against the four known chunk kinds in turn.
					headSize = getInt(ImageInfo, start) + 4;
					start += (4);
					if(ImageInfo[start] == (byte)('P'+key) && ImageInfo[start+1] == (byte)('L'+key) && ImageInfo[start+2] == (byte)('T'+key) && ImageInfo[start+3] == (byte)('E'+key))
					{
						{
							ImageInfo[start] -= key;
							start++;
							ImageInfo[start] -= key;
							start++;
							ImageInfo[start] -= key;
							start++;
							ImageInfo[start] -= key;
							start++;
						}
						start += headSize ;
						continue;
					}
					
					if(ImageInfo[start] == (byte)('t'+key) && ImageInfo[start+1] == (byte)('R'+key) && ImageInfo[start+2] == (byte)('N'+key) && ImageInfo[start+3] == (byte)('S'+key))
					{
						{
							ImageInfo[start] -= key;
							start++;
							ImageInfo[start] -= key;
							start++;
							ImageInfo[start] -= key;
							start++;
							ImageInfo[start] -= key;
							start++;
						}
						start += headSize ;
						continue;
					}
					if(ImageInfo[start] == (byte)('I'+key) && ImageInfo[start+1] == (byte)('D'+key) && ImageInfo[start+2] == (byte)('A'+key) && ImageInfo[start+3] == (byte)('T'+key))
					{
						{
							ImageInfo[start] -= key;
							start++;
							ImageInfo[start] -= key;
							start++;
							ImageInfo[start] -= key;
							start++;
							ImageInfo[start] -= key;
							start++;
						}
						start += headSize ;
						continue;
					}
					if(ImageInfo[start] == (byte)('I'+key) && ImageInfo[start+1] == (byte)('E'+key) && ImageInfo[start+2] == (byte)('N'+key) && ImageInfo[start+3] == (byte)('D'+key))
					{
						{
							ImageInfo[start] -= key;
							start++;
							ImageInfo[start] -= key;
							start++;
							ImageInfo[start] -= key;
							start++;
							ImageInfo[start] -= key;
							start++;
						}
						
						// IEND ends the walk; bytes after it are left untouched.
						break;
					}
					
					{
						// Any other chunk type, ancillary ones included, rejects the file.
						imageStream.close();
					}
					return null;
					
				}
				// Skips the four key bytes so the decoder sees a PNG starting at its signature.
				bos.write(ImageInfo, 4, ImageInfo.length - 4);
				imageStream.close();
				imageStream = null;
				Bitmap resultImage = BitmapFactory.decodeByteArray(bos.toByteArray(), 0, bos.size(), instance);
				bos.close();
				return resultImage;
			}
			
		} catch (Exception e) {
			// Index errors from a truncated chunk land here as null.
			return null;
		} finally {
			try {
				if(bis != null)
					bis.close();
				if(imageStream != null)
					imageStream.close();
				if(bos != null)
					bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
					
		}
		
	}
	
	/**
	 * Rebuilds a PNG from two assets: name.dv1 holds the key, the shifted signature and IHDR,
	 * optional PLTE and tRNS, and the length and type of IDAT, while name.dv2 holds the IDAT data
	 * and CRC followed by IEND. Chunk types are unshifted as in image_Load2, and the pieces are
	 * joined in memory and decoded with default options. Returns null when an expected chunk is
	 * missing or anything throws.
	 */
	public static Bitmap image_Load(String FileName) {
		InputStream imageStream = null;
		ByteArrayOutputStream bos= null;
		try {
			imageStream = assetManager.open(FileName + ".dv1", AssetManager.ACCESS_BUFFER);
			bos = new ByteArrayOutputStream();
			int key = 0;
			int Size			= 0;
			byte[] ImageInfo	= null;
			int dataSize		= 0;
			{
				{
					Size = imageStream.available();
					ImageInfo = new byte[Size];
					imageStream.read(ImageInfo, 0, imageStream.available());
				}
				// the first four bytes hold the key the PNG header and chunk types are shifted by
				key = getInt(ImageInfo, 0);
				int start = 4;
				for(int i=0; i<3*4; ++i)
				{
					ImageInfo[start] -= key;
					start++;
				}
				// chunk length plus the trailing CRC
				int headSize = getInt(ImageInfo, start - 4) + 4;
				if(ImageInfo[start] != (byte)('I'+key))
				{
					{
						imageStream.close();
					}
					return null;
				}
				if(ImageInfo[start+1] != (byte)('H'+key))
				{
					{
						imageStream.close();
					}
					return null;
				}
				if(ImageInfo[start+2] != (byte)('D'+key))
				{
					{
						imageStream.close();
					}
					return null;
				}
				if(ImageInfo[start+3] != (byte)('R'+key))
				{
					{
						imageStream.close();
					}
					return null;
				}
				{
					ImageInfo[start] -= key;
					start++;
					ImageInfo[start] -= key;
					start++;
					ImageInfo[start] -= key;
					start++;
					ImageInfo[start] -= key;
					start++;
				}
				start += headSize;
				
				// optional PLTE chunk
				headSize = getInt(ImageInfo, start) + 4;
				start += (4);
				// When the type does not match, start is stepped back four so the same length
				// field is read again as the next candidate.
				if(ImageInfo[start] == (byte)('P'+key) && ImageInfo[start+1] == (byte)('L'+key) && ImageInfo[start+2] == (byte)('T'+key) && ImageInfo[start+3] == (byte)('E'+key))
				{
					{
						ImageInfo[start] -= key;
						start++;
						ImageInfo[start] -= key;
						start++;
						ImageInfo[start] -= key;
						start++;
						ImageInfo[start] -= key;
						start++;
					}
					start += headSize ;
				}
				else
					start -= 4;
				// optional tRNS chunk
				headSize = getInt(ImageInfo, start) + 4;
				start += (4);
				if(ImageInfo[start] == (byte)('t'+key) && ImageInfo[start+1] == (byte)('R'+key) && ImageInfo[start+2] == (byte)('N'+key) && ImageInfo[start+3] == (byte)('S'+key))
				{
					{
						ImageInfo[start] -= key;
						start++;
						ImageInfo[start] -= key;
						start++;
						ImageInfo[start] -= key;
						start++;
						ImageInfo[start] -= key;
						start++;
					}
					start += headSize ;
				}
				else
					start -= 4;
				// the IDAT data continues in the .dv2 file
				dataSize = getInt(ImageInfo, start) + 4;
				start += (4);
				if(!(ImageInfo[start] == (byte)('I'+key) && ImageInfo[start+1] == (byte)('D'+key) && ImageInfo[start+2] == (byte)('A'+key) && ImageInfo[start+3] == (byte)('T'+key)))
				{
					{
						imageStream.close();
					}
					return null;
				}
				{
					ImageInfo[start] -= key;
					start++;
					ImageInfo[start] -= key;
					start++;
					ImageInfo[start] -= key;
					start++;
					ImageInfo[start] -= key;
					start++;
				}
				// Everything after the key, up to and including the IDAT type, is copied; the IDAT
				// data itself comes only from .dv2.
				bos.write(ImageInfo, 4, ImageInfo.length - 4);
				imageStream.close();
			}
			String NFileName = null;
			
			{
				NFileName = FileName + ".dv2";
				imageStream = assetManager.open(NFileName, AssetManager.ACCESS_BUFFER);
				ImageInfo = new byte[imageStream.available()];
				imageStream.read(ImageInfo, 0, imageStream.available());
				
				// For an IDAT of length 1000, IEND's length field is at 1004 and its type at 1008.
				int startIndex = dataSize;
				int headSize = getInt(ImageInfo, startIndex);
				startIndex += (4);
				if(ImageInfo[startIndex] == (byte)('I'+key) && ImageInfo[startIndex+1] == (byte)('E'+key) && ImageInfo[startIndex+2] == (byte)('N'+key) && ImageInfo[startIndex+3] == (byte)('D'+key))
				{
					{
						ImageInfo[startIndex] -= key;
						ImageInfo[startIndex+1] -= key;
						ImageInfo[startIndex+2] -= key;
						ImageInfo[startIndex+3] -= key;
					}
					// The whole .dv2 buffer is appended, so the stream is .dv1 minus its key
					// followed by IDAT data, CRC and IEND.
					bos.write(ImageInfo);
					{
						imageStream.close();
					}
					Bitmap resultImage = BitmapFactory.decodeByteArray(bos.toByteArray(), 0, bos.size());
					bos.close();
					return resultImage;
				}
			}
			{
				// Reached when .dv2 lacks IEND at the expected place; the method then returns
				// null.
				bos.close();
				bos = null;
			}
			
		} catch (Exception e) {
			// Failures are printed and fall through to the null at the end.
			System.out.println(e);
		} finally {
			try {
				if(imageStream != null)
					imageStream.close();
				if(bos != null)
					bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
					
		}
		return null;
	}

	/**
	 * Decodes an asset at full size as RGB_565 with dithering; null on any failure.
	 */
	public static Bitmap image_Load_origin(String FileName) {
		InputStream imageStream = null;
		BitmapFactory.Options instance = new BitmapFactory.Options();
		instance.inSampleSize = 1;
		instance.inPreferredConfig = Bitmap.Config.RGB_565;
		instance.inDither = true;
		try {
			imageStream = assetManager.open(FileName, AssetManager.ACCESS_BUFFER);
			return BitmapFactory.decodeStream(imageStream, null, instance);
		} catch (Exception e) {
			return null;
		} finally {
			if (imageStream != null)
				try {
					imageStream.close();
				} catch (Exception e) {
				}
		}
	}

	/**
	 * Reads from the app's private file storage through GameInfo.context rather than from assets,
	 * decoding with default options.
	 */
	public static Bitmap byte_image_Load(String FileName) {
		InputStream imageStream = null;
		Context context = GameInfo.context;
		try {
			imageStream = context.openFileInput(FileName);
			return BitmapFactory.decodeStream(imageStream);
		} catch (Exception e) {
			return null;
		} finally {
			if (imageStream != null)
				try {
					imageStream.close();
				} catch (Exception e) {
				}
		}
	}

	/**
	 * Clears references only; the bitmaps are not recycled.
	 */
	public static void array_Init(Bitmap[] Array) {

		for (int i = 0; i < Array.length; i++) {
			Array[i] = null;
		}

	}

	/**
	 * Returns the raw asset bytes in a buffer sized by available(); null on failure.
	 */
	public static byte[] text_Load(String FileName) {
		InputStream imageStream = null;
		byte[] Buffer = null;
		try {
			imageStream = assetManager.open(FileName,
					AssetManager.ACCESS_BUFFER);
			Buffer = new byte[imageStream.available()];
			imageStream.read(Buffer, 0, Buffer.length);
			return Buffer;
		} catch (Exception e) {
			return null;
		} finally {
			if (imageStream != null)
				try {
					imageStream.close();
				} catch (Exception e) {
				}
		}
	}

	/**
	 * MODE_PRIVATE replaces any existing file of that name; failures are swallowed, so callers get
	 * no sign of a failed write.
	 */
	public static void file_Write(byte[] data, String FileName) {
		FileOutputStream fos = null;
		try {
			fos = GameInfo.context.openFileOutput(FileName,
					Context.MODE_PRIVATE);
			fos.write(data, 0, data.length);
		} catch (Exception e) {

		} finally {
			if (fos != null)
				try {
					fos.close();
				} catch (Exception e) {
				}
		}
	}

	/**
	 * Counterpart of file_Write; returns null when the file is missing or unreadable.
	 */
	public static byte[] file_Read(String FileName) {
		FileInputStream fis = null;
		byte[] Buffer = null;
		try {
			fis = GameInfo.context.openFileInput(FileName);
			Buffer = new byte[fis.available()];
			fis.read(Buffer, 0, Buffer.length);
			return Buffer;
		} catch (Exception e) {

		} finally {
			if (fis != null)
				try {
					fis.close();
				} catch (Exception e) {
				}
		}
		return null;
	}

	public static void file_Delete(String FileName) {
		// The boolean from deleteFile is dropped, so deleting an absent file passes unnoticed.
		GameInfo.context.deleteFile(FileName);
	}

	/**
	 * Adds numbers stored as base-10000 digits, least significant first, into target in place;
	 * target needs at least source.length elements. Carry is applied only below the last index, so
	 * the top digit may exceed 9999. Example: target {9999, 0} plus source {2, 0} gives 10001 in
	 * the low digit, which carries 1 to yield {1, 1}.
	 */
	public static void bigNumberPlus(int[] target, int[] source) {
		int div = 10000;
		for (int i = 0; i < source.length; i++) {
			target[i] += source[i];

			if (i < source.length - 1) {
				// A negative digit divides to zero or less and never carries.
				if (target[i] / div > 0) {
					target[i + 1] += target[i] / div;
					target[i] %= 10000;
				}
			}
		}
	}

	/**
	 * Values outside -128 to 127 keep only their low byte after the cast.
	 */
	public static void array_Init(byte[] Array, int InitNum) {
		int i;
		for (i = 0; i < Array.length; i++)
			Array[i] = (byte) InitNum;
	}

	public static void array_Init(byte[][] Array, int InitNum) {
		int i, j;
		for (i = 0; i < Array.length; i++) {
			for (j = 0; j < Array[i].length; j++) {
				Array[i][j] = (byte) InitNum;
			}
		}

	}

	public static void array_Init(short[] Array, short InitNum) {
		int i;
		for (i = 0; i < Array.length; i++)
			Array[i] = InitNum;

	}

	public static void array_Init(int[] Array, int InitNum) {

		int i;
		for (i = 0; i < Array.length; i++)
			Array[i] = InitNum;

	}

	/**
	 * Every element must be non-null, since setValue is called on each.
	 */
	public static void array_Init(ShiledData[] Array, int InitNum) {
		int i;
		for (i = 0; i < Array.length; i++)
			Array[i].setValue(InitNum);

	}

	public static void array_Init(int[][] Array, int InitNum) {

		int i, j;
		for (i = 0; i < Array.length; i++) {
			for (j = 0; j < Array[i].length; j++) {
				Array[i][j] = InitNum;
			}
		}

	}
	/**
	 * Big-endian: high byte first.
	 */
	public static void setShort( byte data[], int offset, short value )
	{
		data[offset] = (byte)( ( value >> 8 ) & 0xFF );
		data[offset+1] = (byte)( ( value ) & 0xFF );
	}

	public static short getShort( byte data[], int offset )
	{
		// Masking with 0xFF stops sign extension of bytes above 0x7F; the final cast restores the
		// sign, so bytes FF FF read as -1.
		short s1 = (short)( data[offset] & 0xFF );
		short s2 = (short)( data[offset+1] & 0xFF );
		s1 <<= 8;
		return (short)(s1|s2);
	}

	public static void setInt( byte data[], int offset, int value )
	{
		// Big-endian, the order getInt reads back.
		data[offset] = (byte)( ( value >> 24 ) & 0xFF );
		data[offset+1] = (byte)( ( value >> 16 ) & 0xFF );
		data[offset+2] = (byte)( ( value >> 8 ) & 0xFF );
		data[offset+3] = (byte)( value & 0xFF );
	}

	/**
	 * Reads four bytes big-endian, the order the loaders use for keys, offsets and chunk lengths;
	 * bytes 00 00 00 0D read as 13. offset + 3 must lie inside data.
	 */
	public static int getInt( byte data[], int offset )
	{
      
		int i1 = data[offset] & 0xFF;
		int i2 = data[offset+1] & 0xFF;
		int i3 = data[offset+2] & 0xFF;
		int i4 = data[offset+3] & 0xFF;

		i1 = i1 << 24;
		i2 = i2 << 16;
		i3 = i3 << 8;

		return i1|i2|i3|i4;
	}

	public static void setLong( byte data[], int offset, long value )
	{
		data[offset] =   (byte)( ( value >> 56 ) & 0xFF );
		data[offset+1] = (byte)( ( value >> 48 ) & 0xFF );
		data[offset+2] = (byte)( ( value >> 40 ) & 0xFF );
		data[offset+3] = (byte)( ( value >> 32 ) & 0xFF );
		data[offset+4] = (byte)( ( value >> 24 ) & 0xFF );
		data[offset+5] = (byte)( ( value >> 16 ) & 0xFF );
		data[offset+6] = (byte)( ( value >> 8 ) & 0xFF );
		data[offset+7] = (byte)( value & 0xFF );
	}

	/**
	 * Each byte is widened to long before shifting, so shifts of 32 or more are not taken modulo
	 * 32 as they would be on an int.
	 */
	public static long getLong( byte data[], int offset )
	{
		long l1 = data[offset] & 0xFF;
		long l2 = data[offset+1] & 0xFF;
		long l3 = data[offset+2] & 0xFF;
		long l4 = data[offset+3] & 0xFF;
		long l5 = data[offset+4] & 0xFF;
		long l6 = data[offset+5] & 0xFF;
		long l7 = data[offset+6] & 0xFF;
		long l8 = data[offset+7] & 0xFF;

		l1 = l1 << 56;
		l2 = l2 << 48;
		l3 = l3 << 40;
		l4 = l4 << 32;
		l5 = l5 << 24;
		l6 = l6 << 16;
		l7 = l7 << 8;

		return l1|l2|l3|l4|l5|l6|l7|l8;
	}
	/**
	 * Groups thousands, so 1234567 becomes 1,234,567 where the default locale's grouping separator
	 * is a comma.
	 */
	public static String toMoneyFormat(int money)
	{
		return new DecimalFormat("#,###").format(money);
	}
	/**
	 * Replaces only the first element equal to old; later matches stay.
	 */
	public static void setArrayIndex(byte[] array, byte old, byte New)
	{
		int i=0;
		for(i=0; i<array.length; ++i)
		{
			if(array[i] == old)
			{
				array[i] = New;
				break;
			}
		}
	}
	
	/**
	 * Buffers the whole response in memory, then writes it to an app-private file, replacing any
	 * old one. Returns false on any IOException, a malformed URL or failed connection included;
	 * other exceptions propagate. An opened connection is disconnected in finally.
	 */
	public static boolean isSaveBitmapFromURL(String fileName, String strUrl) {
	    boolean bSave = true;
	    HttpURLConnection conn = null;

	    try {
	        URL myFileUrl = new URL(strUrl);	// 인터넷 파일을 가져옵니다.
	        conn = (HttpURLConnection)myFileUrl.openConnection();	// 연결 세팅.
	        conn.setDoInput(true);
	        conn.connect();
		      
	        InputStream is = conn.getInputStream();
	        ByteArrayOutputStream bos = new ByteArrayOutputStream();
	        byte[] data = new byte[1024];

	        int bufferLength = 0;
	        while ((bufferLength = is.read(data)) != -1) {
	        	bos.write(data, 0, bufferLength);
	        }
	        byte[] byteArray = bos.toByteArray();
	        bos.close();
	        
	        FileOutputStream fos=GameInfo.mainActivity.openFileOutput(fileName, Context.MODE_PRIVATE);
	        // Closing in finally releases the file even when the write throws.
	        try {
	        	fos.write(byteArray, 0, byteArray.length);
	        } finally {
	        	fos.close();
	        }
	     } catch (IOException e) {
	        bSave = false;
	        e.printStackTrace();
	    } finally {
		   if (conn != null) {
	           conn.disconnect();
		   }
	    }
	    return bSave;
	}
	
	/**
	 * Mode 0 is Context.MODE_PRIVATE. Returns the string "empty" when the key is absent, which the
	 * helpers below use as the missing marker.
	 */
	public static String getPreferences(String pName, String key)
	{
		SharedPreferences prefs = GameInfo.mainActivity.getSharedPreferences(pName, 0);
		return prefs.getString(key, "empty");
	}
	
	public static void savePreferences(String pName, String key, String value)
	{
		SharedPreferences prefs = GameInfo.mainActivity.getSharedPreferences(pName, 0);
		SharedPreferences.Editor ed = prefs.edit();
		ed.putString( key, value );
		// commit writes synchronously and reports success, but the result is ignored here.
		ed.commit();
	}
	public static void removePreferences(String pName, String key)
	{
		SharedPreferences prefs = GameInfo.mainActivity.getSharedPreferences(pName, 0);
		SharedPreferences.Editor ed = prefs.edit();
		ed.remove(key);
		ed.commit();
	}
	
	public static void removeAllPreferences(String pName)
	{
		SharedPreferences prefs = GameInfo.mainActivity.getSharedPreferences(pName, 0);
		SharedPreferences.Editor ed = prefs.edit();
		ed.clear();
		ed.commit();
	}
	
	/**
	 * A stored value that is literally "empty" cannot be told from no value and reports false.
	 */
	public static Boolean isSaveData(String key)
	{
		String data = getPreferences("matgo_dosa_data", key);
		if(data.equals("empty"))
		{
			return false;
		}
		else
			return true;
	}
	
	public static void dataSave(String key, String value)
	{
		savePreferences("matgo_dosa_data", key, value);
	}
	
	/**
	 * Maps the "empty" marker to null.
	 */
	public static String dataLoad(String key)
	{
		String data = getPreferences("matgo_dosa_data", key);
		if(data.equals("empty"))
		{
			return null;
		}
		return data;
	}
	
	/**
	 * Serializes with the shared Gson instance and stores the JSON string under key.
	 */
	public static <T> void jsonDataSave(String key,T  object)
	{
		dataSave(key, gson.toJson(object));
		
	}
	/**
	 * Returns null when nothing is stored; malformed JSON makes Gson throw rather than return
	 * null.
	 */
	public static <T> T jsonDataLoad(String key, Class<T> T)
	{
		String json = dataLoad(key);
		if(json != null)
			return gson.fromJson(json, T);
		return null;
	}
}
