/*
 * Interleaves the Base64 text of a string with a key string, and undoes that mix. The output uses
 * - and _ in place of + and / and has no = padding.
 */
package com.prilavex.child.peiyin.Room;

import com.welvonor.publicutils.security.Base64;

import java.io.UnsupportedEncodingException;

public class SecrectKey {
	public static String enSecrectKey(String pwd,String scretkey){
		String secrectStr=null;
		if((pwd!=null)&&(scretkey!=null)){
			String pwStr=Base64.encode(pwd.getBytes());
			if(pwStr!=null){
				int pwLen=pwStr.length();
				int scretLen=scretkey.length();
				String tmpStr="";
				int tmpInt=0;
				if(pwLen>scretLen){
					tmpInt=pwLen;
				}else{
					tmpInt=scretLen;
				}
				// Alternates one Base64 char and one key char up to the shorter length, then
				// appends the rest of the longer one; "abcd" with key "XY" gives "aXbYcd".
				for(int i=0;i<tmpInt;i++){
					if(i==pwLen){
						tmpStr+=scretkey.substring(i);
						break;
					}else if(i==scretLen){
						tmpStr+=pwStr.substring(i);
						break;
					}else{
						tmpStr=tmpStr+pwStr.charAt(i)+scretkey.charAt(i);
					}
				}
				secrectStr="";
				try{
				    secrectStr=tmpStr.replace("+", "-");
					secrectStr=secrectStr.replace("/", "_");
					secrectStr=secrectStr.replace("=", "");
				}catch(NullPointerException e){
			  	  secrectStr="";
				}
			}
		}
		return secrectStr;
	}
	
	public static String decSecrectKey(String pwd,String scretkey){
		String decStr=null;
		if(pwd!=null){
			String tmpStr="";
		    try{
		    	tmpStr=pwd.replaceAll("-", "+");
				tmpStr=tmpStr.replaceAll("_", "/");
			}catch(NullPointerException e){
		  	  tmpStr="";
			}
			if((tmpStr!=null)&&(!tmpStr.isEmpty())){
				// Returns null unless the input is at least twice the key's length, which is the
				// fully interleaved part.
				if(pwd.length()>=scretkey.length()*2){
					String baseStr="";
					int scretLen=scretkey.length();
					int baseLen=tmpStr.length();
					// Keeps the even positions up to 2×key length, then the whole tail: "aXbYcd"
					// with "XY" yields "abcd".
					for(int i=0;i<baseLen;i++){
						if(i>scretLen*2){
							baseStr=baseStr+tmpStr.substring(i);
							break;
						}else {
							if((i+1)%2!=0){
								baseStr=baseStr+tmpStr.charAt(i);
							}
						}
					}
					// Appends length % 4 '=' signs before decoding, so 6 chars gain two.
					int keyLena=baseStr.length()%4;
					for(int i=0;i<keyLena;i++){
						baseStr=baseStr+"=";
					}
					byte[] tb=Base64.decode(baseStr);
					decStr="";
					try {
						decStr=new String(tb,"UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return decStr;
	} 
}
