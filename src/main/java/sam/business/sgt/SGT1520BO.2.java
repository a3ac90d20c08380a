package sam.business.sgt;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import sam.dao.cas.Aa652DAO;
import sam.dao.cgs.Ab12DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sap.Ec032DAO;
import sam.dao.sap.Ec03DAO;
import sam.dao.sgt.Ed30DAO;
import sam.dao.srf.Ea012DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.TextFile;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import cadastro.Ab19;
import sam.vo.sap.Ec01;
import sam.vo.sap.Ec032;
import sam.vo.sgt.Ed30;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;

public class SGT1520BO extends ProcessoMultitec {

	private Aa652DAO aa652Dao			= (Aa652DAO) RootDAO.factory.getAa652DAO();	
	private Ab12DAO ab12Dao				= (Ab12DAO) RootDAO.factory.getAb12DAO();
	private Ea012DAO ea012Dao			= (Ea012DAO) RootDAO.factory.getEa012DAO();
	private Ec03DAO ec03Dao				= (Ec03DAO) RootDAO.factory.getEc03DAO();
	private Ec032DAO ec032Dao			= (Ec032DAO) RootDAO.factory.getEc032DAO();
	private Ed30DAO ed30Dao				= (Ed30DAO) RootDAO.factory.getEd30DAO();

	/*
	 * Compor registro 9900
	 */
	private void gerarRegistro9900(TextFile text, String registro, int qtdLinhas) throws ThreadCanceladaException, Exception{
		// Register 9900 is written only for registers that have at least one line, so empty
		// registers leave no 9900 entry.
		if (qtdLinhas > 0){
			super.setMensagem("Compondo registro 9900");
			text.print("9900");
			text.print(registro);
			text.print(qtdLinhas);
			text.newLine();
		}
	}
	
	/*
	 * aa01 = lista de empresas
	 */
	public MultiMap comporF120(boolean isF120, List<Aa65> aa01, Integer data_ini, Integer data_fim){
		MultiMap f120Map = new MultiMap("empresa, codBCCred, ident, origem, utilizacao, vlrDepreciacao, conta, ccusto, descricao, pPis, pCofins");
		// y counts the rows added so far and must advance with every addRow, or setValueAt writes
		// into the wrong row.
		int y = 0;
		
		Aa65 empresaCentralizadora;
		Set somatoriaIdEmpresas = new HashSet();
		
		/* Preenche as matrizes dos registros referentes ao F120 */
		if (isF120){
			
			Ec01 ec01 = null;
			Ec032 ec032 = null;
			
			// The period record supplies the fallback PIS/COFINS rates. It may be null, in which
			// case zero rates stay zero.
			Ed30 ed30 = ed30Dao.findByUniqueKey(data_fim, data_ini);
	
			/* Preenche os todos as empresas envolvidas */
			for(Aa65 empresa : aa01){
				empresaCentralizadora = this.aa652Dao.findCentralizadoraByEmpresaAndTabela(empresa.getAa65id(), "EC");
				// Companies sharing one centralizing company under table "EC" are queried once.
				// Later companies in aa01 add no rows of their own, and the rows carry the first
				// member that reached this centralizer.
				if (!somatoriaIdEmpresas.contains(empresaCentralizadora.getAa65id())){
				
					somatoriaIdEmpresas.add(empresaCentralizadora.getAa65id());
					
					/* Consulta imobilizacoes para as lista de empresas */
					ListResultSet rs = this.ec03Dao.findImobilizacoesByEFDPisCofinsF120(
																			empresaCentralizadora.getAa65id(), 
																			data_ini, 
																			data_fim);
					
					// Single & evaluates both sides, so a null rs still reaches rs.size(); the
					// null test alone does not guard the call.
					if (rs!= null & rs.size() > 0){
						super.setMensagem("Selecionando registros para F120");
						for (int i=0; i<rs.size(); i++){
							ec01 = null;
							ec032 = this.ec032Dao.findClassificacaoDoPeriodo(rs.getLong(i, "ec03id"), data_ini, data_fim);
							
							//Trata classificacoes por periodo
							if (ec032 != null){
								ec01 = ec032.getEc01();
							}
	
							// When the asset row carries its own credit base code, the row's own
							// fields are used and its flag must be 1. Otherwise the period
							// classification ec01 decides, and it needs the same flag of 1.
							if (rs.getString(i, "ab19codigo") != null) {
								if (rs.getInteger(i, "ec03efdpc") == 1){
									f120Map.addRow();
									f120Map.setValueAt(empresa, y, "empresa");
									f120Map.setValueAt(rs.getDecimal(i, "vlrDepr"), y, "vlrDepreciacao");
									f120Map.setValueAt(rs.getString(i, "ab19codigo"), y, "codBCCred");
									f120Map.setValueAt(rs.getInteger(i, "ec03ident"), y, "ident");
									// Origin is inverted: a stored 0 is written as 1, and any
									// other value is written as 0.
									f120Map.setValueAt(rs.getInteger(i, "ec03origem") == 0 ? 1 : 0, y, "origem");
									f120Map.setValueAt(rs.getInteger(i, "ec03utilizacao"), y, "utilizacao");
									f120Map.setValueAt(ec01 == null ? null : ec01.getAb21ByEc01ctadd() == null ? null : ec01.getAb21ByEc01ctadd().getAb21codigo(), y, "conta");
									f120Map.setValueAt((ec032 == null ? null : (ec032.getAb20() == null ? null : ec032.getAb20())), y, "ccusto");
									f120Map.setValueAt(rs.getString(i, "ab25codigo") + " - " + rs.getString(i, "ab25nome"), y, "descricao");
									Decimal pPis = rs.getDecimal(i, "ec03ppis");
									// A zero rate on the asset is replaced by the period rate, so
									// a stored 0 never means an explicit zero when ed30 exists.
									if (pPis.equals(0.0) && ed30 != null){
										pPis = ed30.getEd30ppis();
									}
									f120Map.setValueAt(pPis, y, "pPis");
									Decimal pCofins = rs.getDecimal(i, "ec03pcofins");
									if (pCofins.equals(0.0) && ed30 != null){
										pCofins = ed30.getEd30pcofins();
									}
									f120Map.setValueAt(pCofins, y, "pCofins");
									
									y++;
								}
							} else {
								if (ec01 != null && (ec01.getEc01efdpc() == 1)){
									f120Map.addRow();
									f120Map.setValueAt(empresa, y, "empresa");
									f120Map.setValueAt(rs.getDecimal(i, "vlrDepr"), y, "vlrDepreciacao");
									f120Map.setValueAt(ec01 == null ? null : (ec01.getAb19() == null ? null : (ec01.getAb19().getAb19codigo())), y, "codBCCred");
									f120Map.setValueAt(ec01 == null ? null : ec01.getEc01ident(), y, "ident");
									f120Map.setValueAt(ec01 == null ? null : (ec01.getEc01origem() == 0 ? 1 : 0), y, "origem");
									f120Map.setValueAt(ec01 == null ? null : (ec01.getEc01utilizacao()), y, "utilizacao");
									f120Map.setValueAt(ec01 == null ? null : ec01.getAb21ByEc01ctadd() == null ? null : ec01.getAb21ByEc01ctadd().getAb21codigo(), y, "conta");
									f120Map.setValueAt((ec032 == null ? null : (ec032.getAb20() == null ? null : ec032.getAb20())), y, "ccusto");
									f120Map.setValueAt(rs.getString(i, "ab25codigo") + " - " + rs.getString(i, "ab25nome"), y, "descricao");
									Decimal pPis = rs.getDecimal(i, "ec03ppis");
									if (pPis.equals(0.0) && ed30 != null){
										pPis = ed30.getEd30ppis();
									}
									f120Map.setValueAt(pPis, y, "pPis");
									Decimal pCofins = rs.getDecimal(i, "ec03pcofins");
									if (pCofins.equals(0.0) && ed30 != null){
										pCofins = ed30.getEd30pcofins();
									}
									f120Map.setValueAt(pCofins, y, "pCofins");
									
									y++;
								}
							}
						}
					}
				}
			}
		}
		return f120Map;
	}
	
	public MultiMap comporF130(boolean isF130, List<Aa65> aa01, Integer data_ini, Integer data_fim){
		MultiMap f130Map = new MultiMap("empresa, codBCCred, aquis, ident, origem, utilizacao, numParc, valor, conta, ccusto, descricao, pPis, pCofins");
		int y = 0;
		
		Aa65 aa001;
		Set somatoriaIdEmpresas = new HashSet();
		
		/* Preenche as matrizes dos registros referentes ao F130 */
		if (isF130){
			
			Ec01 ec01 = null;
			Ec032 ec032 = null;
			
			// The period record supplies the fallback PIS/COFINS rates. It may be null, in which
			// case zero rates stay zero.
			Ed30 ed30 = ed30Dao.findByUniqueKey(data_fim, data_ini);
	
			/* Preenche os todos as empresas envolvidas */
			for(Aa65 empresa : aa01){
				aa001 = this.aa652Dao.findCentralizadoraByEmpresaAndTabela(empresa.getAa65id(), "EC");
				// Companies sharing one centralizing company under table "EC" are queried once.
				// Later companies in aa01 add no rows of their own, and the rows carry the first
				// member that reached this centralizer.
				if (!somatoriaIdEmpresas.contains(aa001.getAa65id())){
				
					somatoriaIdEmpresas.add(aa001.getAa65id());
	
					/* Consulta imobilizacoes para a empresa */
					ListResultSet rs = this.ec03Dao.findImobilizacoesByEFDPisCofinsF130(
																			aa001.getAa65id(), 
																			data_ini, 
																			data_fim);
		
					// Single & evaluates both sides, so a null rs still reaches rs.size(); the
					// null test alone does not guard the call.
					if (rs!= null & rs.size() > 0){
						super.setMensagem("Compondo registro F130");
						Calendar calAquis = new GregorianCalendar();
						
						for (int i=0; i<rs.size(); i++){
							
							/* Teste se a imobilizacao esta totalmente depreciada */
							Integer parcPc = rs.getInteger(i, "ec03parcpc");
							calAquis.setTime(rs.getDate(i, "ab25aquis"));
							// The date of the last installment is the acquisition month plus
							// parcPc-1 months. For example, an acquisition in 2020-03 with 24
							// installments gives 2022-02.
							calAquis.add(GregorianCalendar.MONTH, parcPc-1);
							
							// Rows with zero installments are skipped, even though calAquis was
							// already shifted back one month for them above.
							if (parcPc != 0){
								// A row is kept only while its last installment month is at or
								// after the value computed from the period bounds, so assets that
								// finished before the period leave F130.
								if (DBFunctions.getVlrNumMeses(calAquis.get(GregorianCalendar.MONTH)+1, calAquis.get(GregorianCalendar.YEAR)) 
										>= 
									DBFunctions.getVlrNumMeses(data_ini, data_fim)){
		
									ec01 = null;
									ec032 = this.ec032Dao.findClassificacaoDoPeriodo(rs.getLong(i, "ec03id"), data_ini, data_fim);
									
									//Trata classificacoes por periodo
									if (ec032 != null){
										ec01 = ec032.getEc01();
									}
			
									// As in F120, the row's own code takes precedence. Here the
									// flag that selects F130 is 2 instead of 1.
									if (rs.getString(i, "ab19codigo") != null) {
										if (rs.getInteger(i, "ec03efdpc") == 2){
											f130Map.addRow();
											f130Map.setValueAt(empresa, y, "empresa");
											f130Map.setValueAt(rs.getDecimal(i, "ec03vo"), y, "valor");
											f130Map.setValueAt(rs.getDate(i, "ab25aquis"), y, "aquis");
											f130Map.setValueAt(rs.getInteger(i, "ec03parcpc"), y, "numParc");
											f130Map.setValueAt(rs.getString(i, "ab19codigo"), y, "codBCCred");
											f130Map.setValueAt(rs.getInteger(i, "ec03ident"), y, "ident");
											f130Map.setValueAt(rs.getInteger(i, "ec03origem") == 0 ? 1 : 0, y, "origem");
											f130Map.setValueAt(rs.getInteger(i, "ec03utilizacao"), y, "utilizacao");
											f130Map.setValueAt(ec01 == null ? null : ec01.getAb21ByEc01ctadd() == null ? null : ec01.getAb21ByEc01ctadd().getAb21codigo(), y, "conta");
											f130Map.setValueAt((ec032 == null ? null : (ec032.getAb20() == null ? null : ec032.getAb20())), y, "ccusto");
											f130Map.setValueAt(rs.getString(i, "ab25codigo") + " - " + rs.getString(i, "ab25nome"), y, "descricao");
											Decimal pPis = rs.getDecimal(i, "ec03ppis");
											if (pPis.equals(0.0) && ed30 != null){
												pPis = ed30.getEd30ppis();
											}
											f130Map.setValueAt(pPis, y, "pPis");
											Decimal pCofins = rs.getDecimal(i, "ec03pcofins");
											if (pCofins.equals(0.0) && ed30 != null){
												pCofins = ed30.getEd30pcofins();
											}
											f130Map.setValueAt(pCofins, y, "pCofins");
											
											y++;
										}
									} else {
										if (ec01 != null && (ec01.getEc01efdpc() == 2)){
											f130Map.addRow();
											f130Map.setValueAt(empresa, y, "empresa");
											f130Map.setValueAt(rs.getDecimal(i, "ec03vo"), y, "valor");
											f130Map.setValueAt(rs.getDate(i, "ab25aquis"), y, "aquis");
											f130Map.setValueAt(rs.getInteger(i, "ec03parcpc"), y, "numParc");
											f130Map.setValueAt(ec01 == null ? null : (ec01.getAb19() == null ? null : (ec01.getAb19().getAb19codigo())), y, "codBCCred");
											f130Map.setValueAt(ec01 == null ? null : ec01.getEc01ident(), y, "ident");
											f130Map.setValueAt(ec01 == null ? null : (ec01.getEc01origem() == 0 ? 1 : 0), y, "origem");
											f130Map.setValueAt(ec01 == null ? null : (ec01.getEc01utilizacao()), y, "utilizacao");
											f130Map.setValueAt(ec01 == null ? null : ec01.getAb21ByEc01ctadd() == null ? null : ec01.getAb21ByEc01ctadd().getAb21codigo(), y, "conta");
											f130Map.setValueAt((ec032 == null ? null : (ec032.getAb20() == null ? null : ec032.getAb20())), y, "ccusto");
											f130Map.setValueAt(rs.getString(i, "ab25codigo") + " - " + rs.getString(i, "ab25nome"), y, "descricao");
											Decimal pPis = rs.getDecimal(i, "ec03ppis");
											if (pPis.equals(0.0) && ed30 != null){
												pPis = ed30.getEd30ppis();
											}
											f130Map.setValueAt(pPis, y, "pPis");
											Decimal pCofins = rs.getDecimal(i, "ec03pcofins");
											if (pCofins.equals(0.0) && ed30 != null){
												pCofins = ed30.getEd30pcofins();
											}
											f130Map.setValueAt(pCofins, y, "pCofins");
											
											y++;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return f130Map;
	}
	
	private void validacoes(Ea01 ea01) throws ThreadCanceladaException, ValidacaoException, Exception {
		List<Ea01> vEa01 = new ArrayList<Ea01>();
		vEa01.add(ea01);
		this.validacoes(vEa01);
	}

	private void validacoes(List<Ea01> vEa01) throws ThreadCanceladaException, ValidacaoException, Exception {
		for (Ea01 item : vEa01) {
			// Cancellation is checked once per document, so a long list can stop between items.
			if (this.isCancelado()) throw new ThreadCanceladaException();
	        
			super.setMensagem("Validando - Documento: " + item.getEa01num());
			Ea012 ea012 = ea012Dao.findByUniqueKey(item.getEa01id());
	        
	        // An oper of 0 marks an entry document, and any other value marks an exit document, as
	        // the messages show.
	        if (item.getAb19ByEa01sitdoc() == null){
	        	if (item.getEa01oper() == 0){
	        		throw new ValidacaoException("A situação do documento não foi informada. Documento de entrada: " + item.getEa01num());
	        	} else {
	        		throw new ValidacaoException("A situação do documento não foi informada. Documento de saída: " + item.getEa01num());
	        	}
	        }
	        // This runs after the null check above, which throws first, so getAb19ByEa01sitdoc()
	        // is known to be non-null here.
	        if (this.ab12Dao.findByUniqueKey(item.getAb19ByEa01sitdoc().getAb19id()) == null){
	        	throw new ValidacaoException("A situação do documento " + item.getAb19ByEa01sitdoc().getAb19codigo() + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
	        }
	        if (ea012.getAa601ByEa012municipio() == null){
	        	throw new ValidacaoException("O documento de " + (item.getEa01oper() == 0 ? "entrada" : "saída") + " de número " + item.getEa01num() + " não contém o endereço da entidade nos dados gerais.");
	        }
		}
	}
	
	private void comporRegistro0150(MultiKeyMap dados, Aa65 aa65, Long connum){
		if (connum == null) return;
		// The key joins the company id with the value, so the same code under two companies gives
		// two entries, while repeats within one company overwrite a single entry.
		String chave = aa65.getAa65id() + "/" + connum;
		dados.put(chave, "aa65", aa65);
		dados.put(chave, "ab80id", connum);
	}

	private void comporRegistro0190(MultiKeyMap dados, Aa65 aa65, String unmedida){
		if (unmedida == null) return;
		// The key uses the trimmed unit, while the stored value keeps the untrimmed text. Units
		// that differ only by spaces therefore share one entry, and the last value put is the one
		// kept.
		String chave = aa65.getAa65id() + "/" + unmedida.trim();
		dados.put(chave, "aa65", aa65);
		dados.put(chave, "unidade", unmedida);
	}
	
	private void comporRegistro0200(MultiKeyMap dados, Aa65 aa65, Long ab50id){
		if (ab50id == null) return;
		String chave = aa65.getAa65id() + "/" + ab50id;
		dados.put(chave, "aa65", aa65);
		dados.put(chave, "ab50id", ab50id);
	}
	
	private void comporRegistro0400(MultiKeyMap dados, Aa65 aa65, Long ab19id){
		if (ab19id == null) return;
		String chave = aa65.getAa65id() + "/" + ab19id;
		dados.put(chave, "aa65", aa65);
		dados.put(chave, "ab19id", ab19id);
	}
	
	private void comporRegistro0450(MultiKeyMap dados, Aa65 aa65, String ab19codigo, String mensagem){
		if (ab19codigo == null) return;
		String chave = aa65.getAa65id() + "/" + ab19codigo;
		dados.put(chave, "aa65", aa65);
		// The code is padded to 6 characters with '0' for output, while the key keeps the raw
		// code.
		dados.put(chave, "codigo", StringUtils.ajustarCampo(ab19codigo, 6, '0', true));
		dados.put(chave, "descricao", mensagem);
	}
	

	private Integer selecionarOperacaoF100(Ab19 ab19){
		if (ab19 == null)
			return null;
		
		Integer oper = null;
		Integer ab19codigo;
		try {
			// A code that is not numeric becomes 0, which falls in none of the ranges below and
			// yields null.
			ab19codigo = Integer.parseInt(ab19.getAb19codigo());
		} catch (NumberFormatException e) {
			ab19codigo = 0;
		}
		
		// Codes 50 to 66 map to 0, codes 1 to 3 and 5 map to 1, and codes 4, 6 to 9 and 49 map to
		// 2. Any other code returns null.
		if (ab19codigo >= 50 && ab19codigo <= 66){
			/* Aquisicao p) */
			oper = 0;
		} else if ((ab19codigo >= 1 && ab19codigo <= 3) || ab19codigo==5){
			/* Venda */
			oper = 1;
		} else if ((ab19codigo == 4) || (ab19codigo >= 6 && ab19codigo <= 9) || ab19codigo == 49){
			/* Outras */
			oper = 2;
		}
				
		return oper;
	}
	
	private String selecionarCSTPis(Ed30 ed30, Ea011 ea011, Decimal pPis){
		String SPED_CSTPis = ea011.getAb19ByEa011cstpis() == null ? null : ea011.getAb19ByEa011cstpis().getAb19codigo();
		
		// The period CST replaces the item's CST only on entry documents with a non-zero rate, and
		// only when the period defines one.
		if (ea011.getEa01ByEa011doc().getEa01oper() == 0
		&& !pPis.equals(0.0)){
			SPED_CSTPis = ed30.getAb19ByEd30cstpis() == null ? SPED_CSTPis : ed30.getAb19ByEd30cstpis().getAb19codigo();
		}
		return SPED_CSTPis;
	}
	
	private String selecionarCSTPis(Ed30 ed30, String CSTPis, Decimal pPis){
		String SPED_CSTPis = CSTPis;
		
		// Unlike the overload taking Ea011, this one does not check the operation. It requires a
		// non-null ed30 and a non-null pPis.
		if (!pPis.equals(0.0)
		&& ed30.getAb19ByEd30cstpis() != null){
			SPED_CSTPis = ed30.getAb19ByEd30cstpis().getAb19codigo();
		}
		return SPED_CSTPis;
	}

	private String selecionarCSTCofins(Ed30 ed30, Ea011 ea011, Decimal pCofins){
		String SPED_CSTCofins = ea011.getAb19ByEa011cstcofins() == null ? null : ea011.getAb19ByEa011cstcofins().getAb19codigo();
		
		if (ea011.getEa01ByEa011doc().getEa01oper() == 0
		&& !pCofins.equals(0.0)){
			SPED_CSTCofins = ed30.getAb19ByEd30cstcofins() == null ? SPED_CSTCofins : ed30.getAb19ByEd30cstcofins().getAb19codigo();
		}
		return SPED_CSTCofins;
	}
}
