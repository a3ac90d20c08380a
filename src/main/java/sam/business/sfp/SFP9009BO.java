/*
 * Writes a fixed-layout NIS text file of worker records, and separately saves a given set of
 * worker records in one transaction. gerarNIS writes a header block and then one block of lines
 * per worker returned by findDadosAb83sByNIS. That is done either for the active company alone or
 * for each company found from comboEmpresas, with each company wrapped in its own lot header and
 * lot trailer lines, and the file ends with a trailer block. Every line is written by criarLinha,
 * which skips empty values and advances the shared counters ordenacao, seqLog and totalLote.
 * Because gerarNIS resets seqLog before each block and totalLote after each lot, the order of the
 * calls decides the numbers written. atualizarNIS does not touch the file; it only persists the
 * records passed to it.
 */
package sam.business.sfp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.cas.Aa65DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.orm.Transaction;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;

/**
 * Builds the NIS text file from the worker records of one company or of several companies, and
 * saves the updated records. The counters below are instance fields that are reset at the start
 * of every gerarNIS call, so each file is numbered from the beginning.
 */
public class SFP9009BO extends ProcessoMultitec {

	/**
	 * DAOs are fetched once from the factory when the object is built and are reused by both
	 * public methods.
	 */
	private Ab83DAO ab83dao = RootDAO.factory.getAb83DAO();
	private Aa65DAO aa65dao = RootDAO.factory.getAa65DAO();
	/**
	 * Sequence number of the next line written, counted across the whole file; because it starts
	 * at 1, it also equals the number of lines written so far plus one.
	 */
	private int ordenacao = 1;
	/**
	 * Position of the next line inside the current block, written as three digits; gerarNIS sets
	 * it back to 0 before each header, worker, lot trailer or file trailer block.
	 */
	private int seqLog = 0;
	/**
	 * Number of lines in the current company lot; criarLinha raises it only for lines of kind 01,
	 * 02 and 98, and it is written in the lot trailer.
	 */
	private int totalLote = 1;

	/**
	 * The file path is the directory, the separator, the upper-cased name and ".txt", so a name of
	 * "nis" gives NIS.txt. rbRegistroONormal writes "O" or "R" in header field 0413.
	 * cbOcorrenciasComplementares writes ocorrencia under register 0419 instead of 0418, and
	 * workerids is passed unchanged to each worker query.
	 */
	public void gerarNIS(String diretorio, String nomeDoArquivo, ParametrosWhere comboEmpresas, boolean rbSingleCompany, boolean rbRegistroONormal, Date datarequerida, Set<Integer> workerids, boolean cbOcorrenciasComplementares, String ocorrencia) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			ordenacao = 1; seqLog = 0; totalLote = 1;
			if (nomeDoArquivo == null) {throw new ValidacaoException("Necessário informar o nome do arquivo.");}
			if (diretorio == null) {throw new ValidacaoException("Necessário informar o diretório.");}
			File dir = new File(diretorio);
			if(!dir.isDirectory()) {throw new ValidacaoException("Diretório informado não é um diretório válido.");}
			if(!dir.exists()) {throw new ValidacaoException("Diretório inexistente.");}
			String  arquivo = diretorio + File.separator + nomeDoArquivo.toUpperCase() + ".txt";
			// The file is opened here, before any data is read, and it is closed by the finally
			// block below whatever happens while writing.
			TextFile txt = new TextFile(arquivo,true,"",TextFile.TipoArquivo.ESCRITA);
			try {
				super.setMensagem("Gerando arquivo NIS");
				// dt formats the eight-digit day-month-year dates in the data lines; dt1 gives the
				// six-digit year-month-day stamp used only in the trailer file name.
				SimpleDateFormat dt  = new SimpleDateFormat("ddMMyyyy");
				SimpleDateFormat dt1 = new SimpleDateFormat("yyMMdd");
				if(rbSingleCompany) { //unica empresa
					Aa65 aaAtiva = this.getVariaveisDoSistema().getEmpresaAtiva();
					// Header block, kind 00. These lines do not count towards totalLote, and the
					// single-company branch writes "0013" in field 0913 where the multi-company
					// branch writes "0003".
					criarLinha(txt,"00", "0900", "00","C",true);
					criarLinha(txt,"00", "0829", "00",StringUtils.filtrarNumeros(aaAtiva.getAa65ni()),true);
					criarLinha(txt,"00", "0313", "00",aaAtiva.getAa65fantasia(),true);
					criarLinha(txt,"00", "0413", "00",rbRegistroONormal ? "O" : "R",true);
					criarLinha(txt,"00", "0903", "00",dt.format(datarequerida),true);
					criarLinha(txt,"00", "0913", "00","0013",true);
					// One row per worker of the active company. A null or empty result writes no
					// worker lines, but the file still gets its header and trailer.
					ListResultSet lrs = ab83dao.findDadosAb83sByNIS(aaAtiva.getAa65id(),workerids);
					if(lrs != null && lrs.size() > 0) {
						for(int y = 0 ; y < lrs.size() ; y++) {
							// Each worker block numbers its own lines from 000.
							seqLog = 0;
							String municipio  = lrs.getString(y,"aa601codibge") != null ? lrs.getString(y,"aa601codibge") : "";
							String nivelInstr = lrs.getString(y,"gi");
							String paisNasc   = lrs.getString(y,"paisNasc")   != null ? StringUtils.ajustarCampo(lrs.getString(y,"paisNasc"),4,'0',true) : null;
							// Values of ab83tiponac below 3 are shifted up by one and any other
							// value becomes 0. So 0 gives 1, 1 gives 2, 2 gives 3 and 3 gives 0,
							// and 0 and 2 are the values tested further down.
							int tipoResidente = lrs.getInteger(y,"ab83tiponac") < 3 ? lrs.getInteger(y,"ab83tiponac") + 1 : 0;
							String paisOrigem = lrs.getString(y,"paisOrigem")  != null ? StringUtils.ajustarCampo(lrs.getString(y,"paisOrigem"),4,'0',true) : null;
							String tenum   = lrs.getString(y,"ab83tenum")   != null ? StringUtils.filtrarNumeros(lrs.getString(y,"ab83tenum")) : null;
							String rg      = lrs.getString(y,"ab83rg")      != null ? StringUtils.filtrarNumeros(lrs.getString(y,"ab83rg"))   : null;
							String rgComp  = lrs.getString(y,"ab83rcomp")   != null ? StringUtils.filtrarNumeros(lrs.getString(y,"ab83rcomp")) : " ";
							String rgExped = lrs.getDate(y,"ab83rgexped")   != null ? dt.format(lrs.getDate(y,"ab83rgexped")) : "";
							String ctpsData= lrs.getDate(y,"ab83ctpsdtemis")!= null ? dt.format(lrs.getDate(y,"ab83ctpsdtemis")) : "";
							String dtcheg = lrs.getDate(y,"ab83dtcheg")!= null ? dt.format(lrs.getDate(y,"ab83dtcheg")) : "";
							String dtnat = lrs.getDate(y,"ab83dtnat")!= null ? dt.format(lrs.getDate(y,"ab83dtnat")) : "";
							// The area code gets a leading "0". When it is null, the three 0809
							// lines are all passed null and so are all skipped.
							String dddTel = lrs.getString(y,"ab83ddd1") != null ? "0" + StringUtils.filtrarNumeros(lrs.getString(y,"ab83ddd1")) : null;
							String cp  = lrs.getInteger(y,"ab83cp") > 0 ? StringUtils.ajustarCampo(lrs.getInteger(y,"ab83cp"),15,'0',true) : null;
							// When aa65sfpti1 is 2 the employer is identified by CEI with code
							// "60"; any other value uses the NI with code "59".
							String Ocorsfp1 = aaAtiva.getAa65sfpti1() == 2 ? "60" : "59";
							String nsti1    = aaAtiva.getAa65sfpti1() == 2 ? StringUtils.filtrarNumeros(aaAtiva.getAa65cei()) : StringUtils.filtrarNumeros(aaAtiva.getAa65ni());
							criarLinha(txt,"02","0902","00","I",true);
							// The same ocorrencia value goes under 0419 when complementary
							// occurrences are chosen and under 0418 otherwise.
							criarLinha(txt,"02",cbOcorrenciasComplementares ?  "0419" : "0418","00",ocorrencia,true); // 0418 ou 0419
							criarLinha(txt,"02","0422","00",lrs.getLong(y,"ab83id") + "",true);
							criarLinha(txt,"02","0195","00",lrs.getString(y,"ab83nome"),true); 
							// The birth date and the admission date at the end of the block are
							// formatted with no null check, so a null in either makes format throw
							// and stops the file.
							criarLinha(txt,"02","0197","00",dt.format(lrs.getDate(y,"ab83nasc")),true);
							criarLinha(txt,"02","0200","00",lrs.getString(y,"ab83mae"),true); 
							criarLinha(txt,"02","0199","00",lrs.getString(y,"ab83pai"),true); 
							criarLinha(txt,"02","0390","00",municipio,true); 
							criarLinha(txt,"02","0201","00",lrs.getInteger(y,"ab83sexo") == 0 ? "M" : "F",true); 
							criarLinha(txt,"02","0206","00",lrs.getString(y,"aa49nis"),true);
							// A one-character level is padded to two, so "5" becomes "05"; longer
							// values pass unchanged.
							criarLinha(txt,"02","0008","00",nivelInstr != null && nivelInstr.length() == 1 ? "0" + nivelInstr : nivelInstr,true);
							criarLinha(txt,"02","0389","00",lrs.getString(y,"ab83ecivil"),true);
							criarLinha(txt,"02","0386","00",paisNasc,true);
							// The residence type is written only along with a birth country.
							if(paisNasc != null) {criarLinha(txt,"02","0386","01",tipoResidente + "",true);}
							criarLinha(txt,"02","0387","00",paisOrigem,true);
							criarLinha(txt,"02","0370","00",StringUtils.filtrarNumeros(lrs.getString(y,"ab83cpf")),true); 
							if(tenum != null) {
								criarLinha(txt,"02","0371","00",tenum,true); 
								criarLinha(txt,"02","0371","01",StringUtils.filtrarNumeros(lrs.getString(y,"ab83tezona")),true);
								criarLinha(txt,"02","0371","02",StringUtils.filtrarNumeros(lrs.getString(y,"ab83tesecao")),true);
							}
							if(rg != null) {
								criarLinha(txt,"02","0372","00",rg,true); 
								criarLinha(txt,"02","0372","01",rgComp,true); 
								criarLinha(txt,"02","0372","02",lrs.getString(y,"ab83rgee"),true); 
								criarLinha(txt,"02","0372","03",rgExped,true); 
								criarLinha(txt,"02","0372","04",lrs.getString(y,"ab83rgoecod"),true); 
							}
							criarLinha(txt,"02","0373","00",StringUtils.filtrarNumeros(lrs.getString(y,"ab83ctpsnum")),true); 
							criarLinha(txt,"02","0373","01",StringUtils.filtrarNumeros(lrs.getString(y,"ab83ctpsserie")),true); 
							criarLinha(txt,"02","0373","02",lrs.getString(y,"ab83ctpsee"),true); 
							criarLinha(txt,"02","0373","03",ctpsData,true); 
							// Arrival date only for tipoResidente 0; the naturalization lines
							// below only for tipoResidente 2.
							if(paisNasc != null && tipoResidente == 0) {
								criarLinha(txt,"02","0391","00",dtcheg,true); 
							}
							if(paisNasc != null && tipoResidente == 2) {
								criarLinha(txt,"02","0401","00",StringUtils.filtrarNumeros(lrs.getString(y,"ab83portnat")),true); 
							}
							if(paisNasc != null && tipoResidente == 2) {
								criarLinha(txt,"02","0815","00",dtnat,true); 
							}
							criarLinha(txt,"02","0809","00",dddTel,true); 
							criarLinha(txt,"02","0809","01",dddTel != null ? StringUtils.filtrarNumeros(lrs.getString(y,"ab83fone1")) : null,true); 
							criarLinha(txt,"02","0809","02",dddTel != null ? "1" : null,true); 
							criarLinha(txt,"02","0810","00",lrs.getString(y,"ab83email"),true); 
							criarLinha(txt,"02","0911","00",lrs.getString(y,"aa62cep"),true); 
							criarLinha(txt,"02","0911","01","1",true); 
							criarLinha(txt,"02","0911","02",lrs.getString(y,"log"),true); 
							criarLinha(txt,"02","0911","03",lrs.getString(y,"ab83endereco"),true);
							criarLinha(txt,"02","0911","04","Num",true); 
							criarLinha(txt,"02","0911","05",lrs.getString(y,"ab83numero"),true); 
							criarLinha(txt,"02","0911","06",lrs.getString(y,"ab83complem") != null ? lrs.getString(y,"ab83complem") : " ",true); 
							criarLinha(txt,"02","0911","07",lrs.getString(y,"ab83bairro"),true); 
							criarLinha(txt,"02","0911","08",municipio,true);
							criarLinha(txt,"02","0938","00",cp,true);
							if(cp != null ) {
								criarLinha(txt,"02","0938","01",lrs.getString(y,"aa62cep"),true);
							}
							criarLinha(txt,"02","0292","00",Ocorsfp1,true);
							criarLinha(txt,"02","0292","01",nsti1,true);
							criarLinha(txt,"02","0292","02",dt.format(lrs.getDate(y,"ab83dtadmis")),true);
						}
					}
					seqLog = 0;
					// File trailer, kind 99. The 0908 value embeds the six-digit stamp of
					// datarequerida.
					criarLinha(txt,"99","0908","00","CADASTRONIS.D"+dt1.format(datarequerida)+".S01",true);
					// The total is ordenacao at this moment, the number of this last line itself.
					// For example, 40 earlier lines give 000000041. pularLinha false leaves the
					// file without a final line break.
					criarLinha(txt,"99","0912","00",StringUtils.ajustarCampo(ordenacao,9,'0',true),false);
				}else { //todas as empresas
					// The file header still describes the active company; the companies written
					// below come from comboEmpresas.
					Aa65 aaAtiva = this.getVariaveisDoSistema().getEmpresaAtiva();
					criarLinha(txt,"00","0900","00","C",true);
					criarLinha(txt,"00","0829","00",StringUtils.filtrarNumeros(aaAtiva.getAa65ni()),true);
					criarLinha(txt,"00","0313","00",aaAtiva.getAa65fantasia(),true);
					criarLinha(txt,"00","0413","00",rbRegistroONormal ? "O" : "R",true);
					criarLinha(txt,"00","0903","00",dt.format(datarequerida),true);
					criarLinha(txt,"00","0913","00","0003",true);
					List listaEmpresas = null;
					// One-based position of the current company in listaEmpresas, used to find the
					// last lot.
					int manager = 1;
					if((listaEmpresas = aa65dao.findEmpresasByNIS(comboEmpresas)) != null && listaEmpresas.size() > 0) {
						for (Object aa : listaEmpresas) {
							seqLog = 0;
							// aaAtiva is replaced by each listed company, so the worker query, the
							// employer fields and the lot trailer all refer to that company.
							aaAtiva = (Aa65) aa;
							// Lot header, kind 01, which counts towards totalLote along with the
							// worker and lot trailer lines.
							criarLinha(txt,"01","0378", "00",StringUtils.filtrarNumeros(aaAtiva.getAa65ni()),true);
							criarLinha(txt,"01","0379", "00",StringUtils.filtrarNumeros(aaAtiva.getAa65cei()),true);
							criarLinha(txt,"01","0104", "00",aaAtiva.getAa65fantasia(),true);
							ListResultSet lrs = ab83dao.findDadosAb83sByNIS(aaAtiva.getAa65id(),workerids);
							if(lrs != null && lrs.size() > 0) {
								for(int y = 0 ; y < lrs.size() ; y++) {
									// Same worker block as the single-company branch, built per
									// company.
									seqLog = 0;
									String municipio  = lrs.getString(y,"aa601codibge") != null ? lrs.getString(y,"aa601codibge") : "";
									String nivelInstr = lrs.getString(y,"gi");
									String paisNasc   = lrs.getString(y,"paisNasc")   != null ? StringUtils.ajustarCampo(lrs.getString(y,"paisNasc"),4,'0',true) : null;
									int tipoResidente = lrs.getInteger(y,"ab83tiponac") < 3 ? lrs.getInteger(y,"ab83tiponac") + 1 : 0;
									String paisOrigem = lrs.getString(y,"paisOrigem")  != null ? StringUtils.ajustarCampo(lrs.getString(y,"paisOrigem"),4,'0',true) : null;
									String tenum   = lrs.getString(y,"ab83tenum")   != null ? StringUtils.filtrarNumeros(lrs.getString(y,"ab83tenum")) : null;
									String rg      = lrs.getString(y,"ab83rg")      != null ? StringUtils.filtrarNumeros(lrs.getString(y,"ab83rg"))         : null;
									String rgComp  = lrs.getString(y,"ab83rcomp")   != null ? StringUtils.filtrarNumeros(lrs.getString(y,"ab83rcomp"))       : " ";
									String rgExped = lrs.getDate(y,"ab83rgexped")   != null ? dt.format(lrs.getDate(y,"ab83rgexped"))      : "";
									String ctpsData= lrs.getDate(y,"ab83ctpsdtemis")!= null ? dt.format(lrs.getDate(y,"ab83ctpsdtemis"))   : "";
									String dtcheg = lrs.getDate(y,"ab83dtcheg")!= null ? dt.format(lrs.getDate(y,"ab83dtcheg")) : "";
									String dtnat = lrs.getDate(y,"ab83dtnat")!= null ? dt.format(lrs.getDate(y,"ab83dtnat")) : "";
									String dddTel = lrs.getString(y,"ab83ddd1") != null ? "0" + StringUtils.filtrarNumeros(lrs.getString(y,"ab83ddd1")) : null;
									String cp  = lrs.getInteger(y,"ab83cp") > 0 ? StringUtils.ajustarCampo(lrs.getInteger(y,"ab83cp"),15,'0',true) : null;
									String Ocorsfp1 = aaAtiva.getAa65sfpti1() == 2 ? "60" : "59";
									String nsti1    = aaAtiva.getAa65sfpti1() == 2 ? StringUtils.filtrarNumeros(aaAtiva.getAa65cei()) : StringUtils.filtrarNumeros(aaAtiva.getAa65ni());
									
									criarLinha(txt,"02","0902","00","I",true);
									criarLinha(txt,"02",cbOcorrenciasComplementares ?  "0419" : "0418","00",ocorrencia,true); // 0418 ou 0419
									criarLinha(txt,"02","0422","00",lrs.getLong(y,"ab83id") + "",true);
									criarLinha(txt,"02","0195","00",lrs.getString(y,"ab83nome"),true); 
									criarLinha(txt,"02","0197","00",dt.format(lrs.getDate(y,"ab83nasc")),true);
									criarLinha(txt,"02","0200","00",lrs.getString(y,"ab83mae"),true); 
									criarLinha(txt,"02","0199","00",lrs.getString(y,"ab83pai"),true); 
									criarLinha(txt,"02","0390","00",municipio,true); 
									criarLinha(txt,"02","0201","00",lrs.getInteger(y,"ab83sexo") == 0 ? "M" : "F",true); 
									criarLinha(txt,"02","0206","00",lrs.getString(y,"aa49nis"),true);
									criarLinha(txt,"02","0008","00",nivelInstr != null && nivelInstr.length() == 1 ? "0" + nivelInstr : nivelInstr,true);
									criarLinha(txt,"02","0389","00",lrs.getString(y,"ab83ecivil"),true);
									criarLinha(txt,"02","0386","00",paisNasc,true);
									if(paisNasc != null) {criarLinha(txt,"02","0386","01",tipoResidente + "",true);}
									criarLinha(txt,"02","0387","00",paisOrigem,true);
									criarLinha(txt,"02","0370","00",StringUtils.filtrarNumeros(lrs.getString(y,"ab83cpf")),true); 
									if(tenum != null) {
										criarLinha(txt,"02","0371","00",tenum,true); 
										criarLinha(txt,"02","0371","01",StringUtils.filtrarNumeros(lrs.getString(y,"ab83tezona")),true);
										criarLinha(txt,"02","0371","02",StringUtils.filtrarNumeros(lrs.getString(y,"ab83tesecao")),true);
									}
									if(rg != null) {
										criarLinha(txt,"02","0372","00",rg,true); 
										criarLinha(txt,"02","0372","01",rgComp,true); 
										criarLinha(txt,"02","0372","02",lrs.getString(y,"ab83rgee"),true); 
										criarLinha(txt,"02","0372","03",rgExped,true); 
										criarLinha(txt,"02","0372","04",lrs.getString(y,"ab83rgoecod"),true); 
									}
									criarLinha(txt,"02","0373","00",StringUtils.filtrarNumeros(lrs.getString(y,"ab83ctpsnum")),true); 
									criarLinha(txt,"02","0373","01",StringUtils.filtrarNumeros(lrs.getString(y,"ab83ctpsserie")),true); 
									criarLinha(txt,"02","0373","02",lrs.getString(y,"ab83ctpsee"),true); 
									criarLinha(txt,"02","0373","03",ctpsData,true); 
									if(paisNasc != null && tipoResidente == 0) {
										criarLinha(txt,"02","0391","00",dtcheg,true); 
									}
									if(paisNasc != null && tipoResidente == 2) {
										criarLinha(txt,"02","0401","00",StringUtils.filtrarNumeros(lrs.getString(y,"ab83portnat")),true); 
									}
									if(paisNasc != null && tipoResidente == 2) {
										criarLinha(txt,"02","0815","00",dtnat,true); 
									}
									criarLinha(txt,"02","0809","00",dddTel,true); 
									criarLinha(txt,"02","0809","01",dddTel != null ? StringUtils.filtrarNumeros(lrs.getString(y,"ab83fone1")) : null,true); 
									criarLinha(txt,"02","0809","02",dddTel != null ? "1" : null,true); 
									criarLinha(txt,"02","0810","00",lrs.getString(y,"ab83email"),true); 
									criarLinha(txt,"02","0911","00",lrs.getString(y,"aa62cep"),true); 
									criarLinha(txt,"02","0911","01","1",true); 
									criarLinha(txt,"02","0911","02",lrs.getString(y,"log"),true); 
									criarLinha(txt,"02","0911","03",lrs.getString(y,"ab83endereco"),true);
									criarLinha(txt,"02","0911","04","Num",true); 
									criarLinha(txt,"02","0911","05",lrs.getString(y,"ab83numero"),true); 
									criarLinha(txt,"02","0911","06",lrs.getString(y,"ab83complem") != null ? lrs.getString(y,"ab83complem") : " ",true); 
									criarLinha(txt,"02","0911","07",lrs.getString(y,"ab83bairro"),true); 
									criarLinha(txt,"02","0911","08",municipio,true);
									criarLinha(txt,"02","0938","00",cp,true);
									if(cp != null ) {
										criarLinha(txt,"02","0938","01",lrs.getString(y,"aa62cep"),true);
									}
									criarLinha(txt,"02","0292","00",Ocorsfp1,true);
									criarLinha(txt,"02","0292","01",nsti1,true);
									criarLinha(txt,"02","0292","02",dt.format(lrs.getDate(y,"ab83dtadmis")),true);
								}
							}
							
							seqLog = 0;
							// Lot trailer, kind 98, which carries the "99999999999" marker in the
							// third field.
							criarLinha(txt,"98","0378", "00",StringUtils.filtrarNumeros(aaAtiva.getAa65ni()),true);
							criarLinha(txt,"98","0379", "00",StringUtils.filtrarNumeros(aaAtiva.getAa65cei()),true);
							// totalLote already counts this line, since it started at 1. For
							// example, 3 header lines, 40 worker lines, and the 0378 and 0379
							// trailer lines give 1+3+40+2 = 46, and 000000046 is written. An empty
							// CEI skips 0379 and lowers the count by one.
							criarLinha(txt,"98","0912", "00",StringUtils.ajustarCampo(totalLote,9,'0',true),true);
							// Only the last lot gets field 0420 with the number of companies; for
							// 3 companies, manager reaches 3 on the third lot and 000000003 is
							// written.
							if(manager == listaEmpresas.size()) {
								criarLinha(txt,"98","0420", "00",StringUtils.ajustarCampo(listaEmpresas.size(),9,'0',true),true);
							}
							manager++;
							// Starts the next lot's count at 1, matching the value gerarNIS sets
							// at the beginning.
							totalLote = 1;
						}
					}
					seqLog = 0;
					criarLinha(txt,"99","0908","00","CADASTRONIS.D"+dt1.format(datarequerida)+".S01",true);
					criarLinha(txt,"99","0912","00",StringUtils.ajustarCampo(ordenacao,9,'0',true),false);
				}
			}finally {
				// The close runs on both the normal and the failing path, and any exception still
				// reaches the caller.
				txt.close();
			}
		}catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Writes one line as fixed-width fields, in this order: sequence, a constant 1, a marker, line
	 * kind, position in block, register, field, "00", value, 32 spaces and two zero fields. The
	 * widths passed add up to 280.
	 */
	private void criarLinha(TextFile arquivo, String nroLinha, String codRegistro, String codCampo, String valor, boolean pularLinha) {
		// A null or empty value writes nothing and leaves every counter unchanged, so optional
		// fields simply disappear from the numbering.
		if(valor != null && valor.length() > 0) {
			arquivo.print(ordenacao,11,'0',true);
			arquivo.print(1,18,'0',true);
			// Kinds 98 and 99 (the lot and file trailers) get "99999999999" in this field; all
			// other kinds get zeros.
			arquivo.print(! nroLinha.equals("98") && ! nroLinha.equals("99") ? "00000000000" : "99999999999",11);
			arquivo.print(nroLinha,2);
			arquivo.print(seqLog,3,'0',true);
			arquivo.print(codRegistro,4);
			arquivo.print(codCampo,2);
			arquivo.print("00",2);
			arquivo.print(valor,180);
			arquivo.print(StringUtils.space(32));
			arquivo.print(0,11,'0',true);
			arquivo.print(0,4,'0',true);
			// Only the last line of the file is written without a line break.
			if(pularLinha) {arquivo.newLine();}
			// Counters move only after a line is actually written, so ordenacao stays one past the
			// last line written.
			ordenacao++;
			seqLog++;
			// Header lines (00) and file trailer lines (99) are left out of the lot count.
			if(! nroLinha.equals("00") && ! nroLinha.equals("99")) {totalLote++;}
		}
	}
	
	
	/**
	 * Grava os registros informados na base de dados em uma única transação.
	 * @param ab83s registros a gravar
	 * @throws ValidacaoException
	 * @throws Exception
	 * */
	public void atualizarNIS(Set<Ab83> ab83s) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			super.setMensagem("Gravando ocorrências.");
			// Every record is saved in this one transaction, so either all of them are committed
			// or the rollback below undoes the saves already made.
			transaction = super.openTransaction();
			transaction.beginTransaction();
			// An empty set opens and commits a transaction that saves nothing.
			for (Ab83 ab83 : ab83s) {
				ab83dao.saveOrUpdate(ab83);
			}
			RootDAO.commit(transaction);
		}catch(Exception e) {
			// Any failure while saving or committing rolls back and rethrows the original
			// exception.
			RootDAO.rollback(transaction);
			throw e;
		}finally {
			// The session is closed on every path, after either the commit or the rollback.
			RootDAO.closeSession(transaction);
		}
	}


}
