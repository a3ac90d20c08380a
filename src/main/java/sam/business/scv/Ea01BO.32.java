package sam.business.scv;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ElementXML;
import sam.types.Decimal;
import sam.util.Custom;
import sam.vo.sce.Bc02;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea0114;

public class Ea01BO extends ProcessoMultitec {
	
	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private final Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private final Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();
	
	
	private static Integer escolhaLockDoc=null;
	

	
	/**
	 * 
	 * Obtem o arquivo XML do documento
	 * 
	 * @param ea01 documento
	 * @param entradaSaida - 0-saída 1-entrada
	 * @return arquivo XML da NFe, ou null se o documento for null
	 * @throws Exception
	 */
	public File obterXMLNFeByDoc(Ea01 ea01, int entradaSaida) throws Exception, ValidacaoException {
		
		if (ea01 == null) {
			return null;
		}

		if (ea01.getEa01chavenfe() == null) {
			throw new ValidacaoException("O documento n\u00e3o possui chave da NFe.");
		}
		
		String parametro = entradaSaida==0 ? "PATHNFERETBACKUP" : "PATHNFEENTRBACKUP";
		
		String pathDir = ab01Dao.findOneStringByCcp(parametro, "SRF");
		if (pathDir == null || pathDir.length() == 0) {
			throw new ValidacaoException("Par\u00e2metro SRF-"+parametro+" n\u00e3o foi encontrado.");
		}
		
		File fileDir=null;
		File fileDirSub=null;
		
		File fileXML=null;
		File[] arquivos=null;
		String pathSub=null;
		
		// 1) local no diretorio
		// 2) no SUBdiretorio ano-mes
		// 3) no SUBdiretorio ==> dia

		// 1) local no diretorio
		// ===============================
		
		fileDir=new File(pathDir);
		if (!fileDir.exists()) {
			throw new ValidacaoException("O diret\u00f3rio dos XMLs de NFe, informado no par\u00e2metro SRF-"+parametro+", n\u00e3o foi encontrado.");
		}
		
		// 1) local no diretorio
		arquivos = fileDir.listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
		        if (name.toUpperCase().endsWith(".XML")) {
		        	return true;
		        } else {
		            return false;
		        }
			}
		});

		fileXML=obterXMLNFeByChave(ea01.getEa01chavenfe(), arquivos);
		if (fileXML == null) {

			
			// 2) no SUBdiretorio ano-mes
			// ================================
			pathSub = pathDir+File.separator+ (new SimpleDateFormat("YYYY-MM").format(ea01.getEa01dtemis()) );
			fileDirSub = new File(pathSub);
			
			if (!fileDirSub.exists()) {				
			} else {
				arquivos = fileDirSub.listFiles(new FilenameFilter() {
					public boolean accept(File dir, String name) {
				        if (name.toUpperCase().endsWith(".XML")) {
				        	return true;
				        } else {
				            return false;
				        }
					}
				});

				fileXML=obterXMLNFeByChave(ea01.getEa01chavenfe(), arquivos);
			}
			
		}
		
		
		
		if (fileXML==null) {
			// 3) no SUBdiretorio ==> dia
			// =============================
			pathSub = pathDir+File.separator+ (new SimpleDateFormat("YYYY-MM-dd").format(ea01.getEa01dtemis()) );
			fileDirSub = new File(pathSub);
			if (!fileDirSub.exists()) {				
			} else {
				arquivos = fileDirSub.listFiles(new FilenameFilter() {
					public boolean accept(File dir, String name) {
				        if (name.toUpperCase().endsWith(".XML")) {
				        	return true;
				        } else {
				            return false;
				        }
					}
				});
				
				fileXML=obterXMLNFeByChave(ea01.getEa01chavenfe(), arquivos);
			}
		}
		
		if (fileXML==null) {			
			throw new ValidacaoException("N\u00e3o foi encontrado XML de NFe com base na chave: "+ea01.getEa01chavenfe()+".\nNo diret\u00f3rio definido no par\u00e2metro SRF-"+parametro+".\nDiret\u00f3rio "+pathDir+"\nnem no diret\u00f3rio "+pathSub);
		}
		

		return fileXML;

	}
	
	private File obterXMLNFeByChave(String chave, File[] arquivos) {
		
		if (chave == null) {
			return null;
		}
		if (arquivos == null || arquivos.length == 0) {
			return null;
		}
		
		File fileXML=null;
		String chaveXML=null;
		ElementXML eleXML=null;
		ElementXML eleXMLSub=null;
		
		if (arquivos != null && arquivos.length > 0) {
			for (File file : arquivos) {
				if (file.exists()) {
					eleXML = new ElementXML(file);
					if (eleXML.getElement().getName().equals("nfeProc")==false) {
						// nao é nfeProc
					} else {
						// se for nfeProc
						// acha a chave da NFe no nodo: protNFe/infProt nodo: chNFe
						

						eleXMLSub = eleXML.getChild("protNFe");
						if (eleXMLSub != null) {
							eleXMLSub = eleXMLSub.getChild("infProt");
							if (eleXMLSub != null) {
								// null == nao tem nodo
								//    1 == producao
								//    2 == homologacao
								Integer tpAmb= Integer.parseInt(eleXMLSub.getChild("tpAmb").getValue());
								if (tpAmb != null && tpAmb.equals(2)==false) {
									chaveXML = eleXMLSub.getChild("chNFe").getValue();  
									if (chaveXML != null) {
										if (chave.equals(chaveXML)) {
											// achou o xml que tem a chave da NFe
											fileXML=file;
											break;
										}
									}
								}
							}
						}
						
					}
							
				}
			}
		}
		return fileXML;
	}
	

	
	/**
	 * lock do DOCUMENTO
	 * @param id id do registro travado com select for update
	 */
	public void lock(Long id) {
		try {
			if (escolhaLockDoc == null) {
				Decimal value = ab01Dao.findOneDecimalByCcp("ESCOLHALOCKDOC","SRF");
				if (value == null) {
					escolhaLockDoc=0;
				} else {
					escolhaLockDoc=value.intValue();
				}
			}
			
			if (escolhaLockDoc.equals(0)) {
				ab15Dao.selectForUpdate(id);				
			} else {
				ea01Dao.lock();
			}
			
			
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao efetuar travamento de registro/tabela para obten\u00e7\u00e3o do \u00faltimo n\u00famero do documento.", e);
		}
			
	}
	
	@Custom(projeto = "Maliber")
	protected void entradaDeItemCustomizado(Bc02 stockMsg, Ea0114 ea0114) {
		
	}
	
	

}
