package sam.business.scv;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import cadastro.Ab18;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea013;

public class Ea01BO extends ProcessoMultitec {
	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
		
	public MultiMap comissao(Ea01 ea01) throws Exception, ValidacaoException  {	
		if (ea01 == null) {
			throw new ValidacaoException("Não há documento para gerar comissão.");
		}
		
		Decimal campoTotalGeral = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
		if (campoTotalGeral == null) {
			throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
		}
		
		Decimal comisParcela = ab01Dao.findOneDecimalByCcp("COMISPARCELA", "SCC");
		if (comisParcela == null) {
			throw new ValidacaoException("Parâmetro COMISPARCELA - SCC não encontrado.");
		}
		int bComisParcela = comisParcela.intValue();
		
		Map totalByDocCobranca = new HashMap();
		
		Decimal totalGeral = ea01.getValor(campoTotalGeral.intValue());
		MultiMap map = new MultiMap("ab80id, da02id, dc04seq, dc04dtcredito, dc04txcomis, " +
				"vlr0, vlr1, vlr2, vlr3, vlr4, vlr5, vlr6, vlr7, vlr8, vlr9, " +
				"vlr10, vlr11, vlr12, vlr13, vlr14, vlr15, vlr16, vlr17, vlr18, vlr19, " +
				"vlr20, vlr21, vlr22, vlr23, vlr24, vlr25, vlr26, vlr27, vlr28, vlr29, " +
				"vlr30, vlr31, vlr32, vlr33, vlr34, vlr35, vlr36, vlr37, vlr38, vlr39, " +
				"vlr40, vlr41, vlr42, vlr43, vlr44, vlr45, vlr46, vlr47, vlr48, vlr49, " +
				"vlr50, vlr51, vlr52, vlr53, vlr54, vlr55, vlr56, vlr57, vlr58, vlr59, " +
				"vlr60, vlr61, vlr62, vlr63, vlr64, vlr65, vlr66, vlr67, vlr68, vlr69, " +
				"vlr70, vlr71, vlr72, vlr73, vlr74, vlr75, vlr76, vlr77, vlr78, vlr79, " +
				"vlr80, vlr81, vlr82, vlr83, vlr84, vlr85, vlr86, vlr87, vlr88, vlr89, " +
				"vlr90, vlr91, vlr92, vlr93, vlr94, vlr95, vlr96, vlr97, vlr98, vlr99, " +
				"vlr100, vlr101, vlr102, vlr103, vlr104, vlr105, vlr106, vlr107, vlr108, vlr109, " +
				"vlr110, vlr111, vlr112, vlr113, vlr114, vlr115, vlr116, vlr117, vlr118, vlr119, " +
				"vlr120, vlr121, vlr122, vlr123, vlr124, vlr125, vlr126, vlr127, vlr128, vlr129, " +
				"mapItens");
		Da02 da02 = null;
		Ea013 ea013 = null;
		
		Set ea013s = ea01.getEa013s();
		if (ea013s != null && ea013s.size() > 0) {
			TreeSet myTreeSet = new TreeSet(new Comparator() {
				public int compare(Object o1, Object o2) {
					Ea013 mydoc1 = (Ea013) o1;
					Ea013 mydoc2 = (Ea013) o2;
					return (mydoc1.getEa013parcela()).compareTo(mydoc2.getEa013parcela());
				}
			});
			myTreeSet.addAll(ea01.getEa013s());
			Iterator itEa013 = myTreeSet.iterator();
			// Without per-installment commission, stop at the first installment that has a document;
			// otherwise the last installment is kept
			while (itEa013.hasNext()) {
				ea013 = (Ea013) itEa013.next();
				da02 = ea013.getDa02();
				if (da02 != null) {
					if (bComisParcela == 0) {
						break;
					}
				}
			}
		}
		if (da02 == null) {
			return null;
		}
		
		Ab18 ab18 = ea01.getAb18();
		if (ab18 == null) {
			throw new ValidacaoException("Necessário informar o parâmetro de cálculo para gerar comissão.");
		}
		
		int rowCount = 0;
		for (int z=0 ; z <= 4 ; z++) {
			Ab80 ab80 = null;
			if (z == 0) {
				ab80 = ea01.getAb80ByEa01rep0();
			}
			else if (z == 1) {
				ab80 = ea01.getAb80ByEa01rep1();
			}
			else if (z == 2) {
				ab80 = ea01.getAb80ByEa01rep2();
			}
			else if (z == 3) {
				ab80 = ea01.getAb80ByEa01rep3();
			}
			else {
				ab80 = ea01.getAb80ByEa01rep4();
			}
			if (ab80 == null) {
				continue;
			}
			Decimal txComis = null;
			if (z == 0) {
				txComis = ea01.getEa01txcomis0();
			}
			else if (z == 1) {
				txComis = ea01.getEa01txcomis1();
			}
			else if (z == 2) {
				txComis = ea01.getEa01txcomis2();
			}
			else if (z == 3) {
				txComis = ea01.getEa01txcomis3();
			}
			else {
				txComis = ea01.getEa01txcomis4();
			}
			
			if (!ab80.getAb80rscclcto().equals(0) && !ab80.getAb80rscclcto().equals(5)) {
				if (ab80.getAb80rscclcto().equals(1)) {
					if (!ab18.getAb18txcomis().equals(1)) {
						throw new ValidacaoException("Incompatibilidade entre forma de lançamento da comissão " +
					                              "e determinação da taxa de comissão. Verifique o cadastro do representante " +
					                              ab80.getAa80().getAa80na() +
					                              " com o PCD " + ab18.getAb18codigo() + ".");
					}
					map.addRow();
					map.setValueAt(ab80.getAb80id(), rowCount, "ab80id");
					map.setValueAt(da02.getDa02id(), rowCount, "da02id");
					map.setValueAt(z+1, rowCount, "dc04seq");
					map.setValueAt(this.obterDataCredito(ea01, ab80, ea013), rowCount, "dc04dtcredito");
					map.setValueAt(txComis, rowCount, "dc04txcomis");
					for (int i=0 ; i < 130 ; i++) {
						map.setValueAt(ea01.getValor(i), rowCount, "vlr" + i);
					}
					rowCount ++;
				}
				else if (ab80.getAb80rscclcto().equals(2)) {
					if (!ab18.getAb18txcomis().equals(2)) {
						throw new ValidacaoException("Incompatibilidade entre forma de lançamento da comissão " +
					                              "e determinação da taxa de comissão. Verifique o cadastro do representante " +
					                              ab80.getAa80().getAa80na() +
					                              " com o PCD " + ab18.getAb18codigo() + ".");
					}
					Map map2 = new HashMap();
					Set ea011s = ea01.getEa011s();
					if (ea011s != null && ea011s.size() > 0) {
						Iterator itEa011 = ea011s.iterator();
						while (itEa011.hasNext()) {
							Ea011 ea011 = (Ea011) itEa011.next();
							
							Decimal txComis2 = null;
							if (z == 0) {
								txComis2 = ea011.getEa011txcomis0();
							}
							else if (z == 1) {
								txComis2 = ea011.getEa011txcomis1();
							}
							else if (z == 2) {
								txComis2 = ea011.getEa011txcomis2();
							}
							else if (z == 3) {
								txComis2 = ea011.getEa011txcomis3();
							}
							else {
								txComis2 = ea011.getEa011txcomis4();
							}
							MultiMap itens = null;
							if (!map2.containsKey(txComis2)) {
								itens = new MultiMap("dc041seq, dc041item, dc041descr, dc041umv, " +
										"vlr0, vlr1, vlr2, vlr3, vlr4, vlr5, vlr6, vlr7, vlr8, vlr9, " +
										"vlr10, vlr11, vlr12, vlr13, vlr14, vlr15, vlr16, vlr17, vlr18, vlr19, " +
										"vlr20, vlr21, vlr22, vlr23, vlr24, vlr25, vlr26, vlr27, vlr28, vlr29, " +
										"vlr30, vlr31, vlr32, vlr33, vlr34, vlr35, vlr36, vlr37, vlr38, vlr39, " +
										"vlr40, vlr41, vlr42, vlr43, vlr44, vlr45, vlr46, vlr47, vlr48, vlr49, " +
										"vlr50, vlr51, vlr52, vlr53, vlr54, vlr55, vlr56, vlr57, vlr58, vlr59, " +
										"vlr60, vlr61, vlr62, vlr63, vlr64, vlr65, vlr66, vlr67, vlr68, vlr69, " +
										"vlr70, vlr71, vlr72, vlr73, vlr74, vlr75, vlr76, vlr77, vlr78, vlr79, " +
										"vlr80, vlr81, vlr82, vlr83, vlr84, vlr85, vlr86, vlr87, vlr88, vlr89, " +
										"vlr90, vlr91, vlr92, vlr93, vlr94, vlr95, vlr96, vlr97, vlr98, vlr99, " +
										"vlr100, vlr101, vlr102, vlr103, vlr104, vlr105, vlr106, vlr107, vlr108, vlr109, " +
										"vlr110, vlr111, vlr112, vlr113, vlr114, vlr115, vlr116, vlr117, vlr118, vlr119, " +
										"vlr120, vlr121, vlr122, vlr123, vlr124, vlr125, vlr126, vlr127, vlr128, vlr129");
							}
							else {
								itens = (MultiMap) map2.get(txComis2);
							}
							
							int rowItens = itens.size();
							itens.addRow();
							itens.setValueAt(rowItens + 1, rowItens, "dc041seq");
							itens.setValueAt(ea011.getAb50().getAb50id(), rowItens, "dc041item");
							itens.setValueAt(ea011.getEa011descr(), rowItens, "dc041descr");
							itens.setValueAt(ea011.getEa011umv(), rowItens, "dc041umv");
							for (int i=0 ; i < 130 ; i++) {
								itens.setValueAt(ea011.getValor(i), rowItens, "vlr" + i);
							}
							map2.put(txComis2, itens);
						}						
					}
					
					int itemSeq = 0;
					String key = ab80.getAb80id() + "|" + da02.getDa02id();
					if (totalByDocCobranca.containsKey(key)) {
						itemSeq = ((Integer) totalByDocCobranca.get(key)).intValue();						
					}
					itemSeq ++;
					
					if (map2 != null && map2.size() > 0) {
						Iterator it = map2.keySet().iterator();
						while (it.hasNext()) {
							map.addRow();
							map.setValueAt(ab80.getAb80id(), rowCount, "ab80id");
							map.setValueAt(da02.getDa02id(), rowCount, "da02id");
							map.setValueAt(itemSeq, rowCount, "dc04seq");
							map.setValueAt(this.obterDataCredito(ea01, ab80, ea013), rowCount, "dc04dtcredito");
							txComis = (Decimal) it.next();
							map.setValueAt(txComis, rowCount, "dc04txcomis");
							for (int i=0 ; i < 130 ; i++) {
								map.setValueAt(new Decimal(0), rowCount, "vlr" + i);
							}
							MultiMap itens = (MultiMap) map2.get(txComis);
							if (itens != null && itens.size() > 0) {
								for (int i=0 ; i < itens.size() ; i++) {
									for (int j=0 ; j < 130 ; j++) {
										map.setValueAt(((Decimal) map.getValorDecimal(rowCount, "vlr" + j)).sum((Decimal) itens.getValorDecimal(i, "vlr" + j)), rowCount, "vlr" + j);
									}							
								}
							}
							map.setValueAt(itens, rowCount, "mapItens");
							totalByDocCobranca.put(key, itemSeq);
							itemSeq ++;
							rowCount ++;							
						}
					}
				}
				else if (ab80.getAb80rscclcto().equals(3)) {
					if (!ab18.getAb18txcomis().equals(1)) {
						throw new ValidacaoException("Incompatibilidade entre forma de lançamento da comissão " +
					                              "e determinação da taxa de comissão. Verifique o cadastro do representante " +
					                              ab80.getAa80().getAa80na() +
					                              " com o PCD " + ab18.getAb18codigo() + ".");
					}
					Set ea013s2 = ea01.getEa013s();
					if (ea013s2 != null && ea013s2.size() > 0) {
						TreeSet myTreeSet = new TreeSet(new Comparator() {
							public int compare(Object o1, Object o2) {
								Ea013 mydoc1 = (Ea013) o1;
								Ea013 mydoc2 = (Ea013) o2;
								return (mydoc1.getEa013parcela()).compareTo(mydoc2.getEa013parcela());
							}
						});
						myTreeSet.addAll(ea01.getEa013s());
						
						int parcela = 1;
						Decimal[] totComis = new Decimal[130];
						for (int i=0 ; i < 130 ; i++) {
							totComis[i] = new Decimal(0);
						}
						Iterator itEa013 = myTreeSet.iterator();
						while (itEa013.hasNext()) {
							Ea013 ea0133 = (Ea013) itEa013.next();
							Da02 da022 = ea0133.getDa02();
							if (da022 == null) {
								continue;
							}
							map.addRow();
							map.setValueAt(ab80.getAb80id(), rowCount, "ab80id");
							map.setValueAt(da022.getDa02id(), rowCount, "da02id");
							map.setValueAt(1, rowCount, "dc04seq");
							map.setValueAt(this.obterDataCredito(ea01, ab80, ea0133), rowCount, "dc04dtcredito");
							map.setValueAt(txComis, rowCount, "dc04txcomis");
							Decimal percParcela = ((Decimal) ea0133.getEa013valor()).divide(totalGeral, Scale.ROUND_34);
							for (int i=0 ; i < 130 ; i++) {
								Decimal valor = new Decimal(0);
								// The last installment takes the remainder, absorbing rounding differences
								if (parcela != myTreeSet.size()) {
									valor = ((Decimal) ea01.getValor(i)).multiply(percParcela);
								}
								else {
									valor = ((Decimal) ea01.getValor(i)).subtract(totComis[i]);
								}
								valor = valor.round(2);
								map.setValueAt(valor, rowCount, "vlr" + i);
								totComis[i] = ((Decimal) totComis[i]).sum(valor);								
							}
							parcela ++;
							rowCount ++;			
						}
					}
				}
				else if (ab80.getAb80rscclcto().equals(4)) {
					if (!ab18.getAb18txcomis().equals(2)) {
						throw new ValidacaoException("Incompatibilidade entre forma de lançamento da comissão " +
					                              "e determinação da taxa de comissão. Verifique o cadastro do representante " +
					                              ab80.getAa80().getAa80na() +
					                              " com o PCD " + ab18.getAb18codigo() + ".");
					}
					Map map2 = new HashMap();
					Set ea011s = ea01.getEa011s();
					if (ea011s != null && ea011s.size() > 0) {
						Iterator itEa011 = ea011s.iterator();
						while (itEa011.hasNext()) {
							Ea011 ea0112 = (Ea011) itEa011.next();
							
							Decimal txComis2 = null;
							if (z == 0) {
								txComis2 = ea0112.getEa011txcomis0();
							}
							else if (z == 1) {
								txComis2 = ea0112.getEa011txcomis1();
							}
							else if (z == 2) {
								txComis2 = ea0112.getEa011txcomis2();
							}
							else if (z == 3) {
								txComis2 = ea0112.getEa011txcomis3();
							}
							else {
								txComis2 = ea0112.getEa011txcomis4();
							}
							Map itens2 = null;
							if (!map2.containsKey(txComis2)) {
								itens2 = new HashMap();
							}
							else {
								itens2 = (Map) map2.get(txComis2);
							}
							Ea011 ea0113 = new Ea011();
							for (int i=0 ; i < 130 ; i++) {
								ea0113.setValor(i, new Decimal(0));
							}
							itens2.put(ea0112, ea0113);
							map2.put(txComis2, itens2);
						}						
					}
					
					Set ea013s2 = ea01.getEa013s();
					if (ea013s2 != null && ea013s2.size() > 0) {
						TreeSet myTreeSet = new TreeSet(new Comparator() {
							public int compare(Object o1, Object o2) {
								Ea013 mydoc1 = (Ea013) o1;
								Ea013 mydoc2 = (Ea013) o2;
								return (mydoc1.getEa013parcela()).compareTo(mydoc2.getEa013parcela());
							}
						});
						myTreeSet.addAll(ea01.getEa013s());
						
						int parcela = 1;
						Iterator itEa013 = myTreeSet.iterator();
						while (itEa013.hasNext()) {
							Ea013 ea0133 = (Ea013) itEa013.next();
							Da02 da022 = ea0133.getDa02();
							if (da022 == null) {
								continue;
							}
							Decimal percParcela = ((Decimal) ea0133.getEa013valor()).divide(totalGeral, Scale.ROUND_34);
							int itemSeq = 0;
							String key = ab80.getAb80id() + "|" + da022.getDa02id();
							if (totalByDocCobranca.containsKey(key)) {
								itemSeq = ((Integer) totalByDocCobranca.get(key)).intValue();						
							}
							itemSeq ++;
							
							if (map2 != null && map2.size() > 0) {
								Iterator it2 = map2.keySet().iterator();
								while (it2.hasNext()) {
									map.addRow();
									map.setValueAt(ab80.getAb80id(), rowCount, "ab80id");
									map.setValueAt(da022.getDa02id(), rowCount, "da02id");
									map.setValueAt(itemSeq, rowCount, "dc04seq");
									map.setValueAt(this.obterDataCredito(ea01, ab80, ea0133), rowCount, "dc04dtcredito");
									txComis = (Decimal) it2.next();
									map.setValueAt(txComis, rowCount, "dc04txcomis");
									for (int i=0 ; i < 130 ; i++) {
										map.setValueAt(new Decimal(0), rowCount, "vlr" + i);
									}
									MultiMap itens = new MultiMap("dc041seq, dc041item, dc041descr, dc041umv, " +
											"vlr0, vlr1, vlr2, vlr3, vlr4, vlr5, vlr6, vlr7, vlr8, vlr9, " +
											"vlr10, vlr11, vlr12, vlr13, vlr14, vlr15, vlr16, vlr17, vlr18, vlr19, " +
											"vlr20, vlr21, vlr22, vlr23, vlr24, vlr25, vlr26, vlr27, vlr28, vlr29, " +
											"vlr30, vlr31, vlr32, vlr33, vlr34, vlr35, vlr36, vlr37, vlr38, vlr39, " +
											"vlr40, vlr41, vlr42, vlr43, vlr44, vlr45, vlr46, vlr47, vlr48, vlr49, " +
											"vlr50, vlr51, vlr52, vlr53, vlr54, vlr55, vlr56, vlr57, vlr58, vlr59, " +
											"vlr60, vlr61, vlr62, vlr63, vlr64, vlr65, vlr66, vlr67, vlr68, vlr69, " +
											"vlr70, vlr71, vlr72, vlr73, vlr74, vlr75, vlr76, vlr77, vlr78, vlr79, " +
											"vlr80, vlr81, vlr82, vlr83, vlr84, vlr85, vlr86, vlr87, vlr88, vlr89, " +
											"vlr90, vlr91, vlr92, vlr93, vlr94, vlr95, vlr96, vlr97, vlr98, vlr99, " +
											"vlr100, vlr101, vlr102, vlr103, vlr104, vlr105, vlr106, vlr107, vlr108, vlr109, " +
											"vlr110, vlr111, vlr112, vlr113, vlr114, vlr115, vlr116, vlr117, vlr118, vlr119, " +
											"vlr120, vlr121, vlr122, vlr123, vlr124, vlr125, vlr126, vlr127, vlr128, vlr129");
									
									Map itens2 = (Map) map2.get(txComis);
									if (itens2 != null && itens2.size() > 0) {
										Iterator it3 = itens2.keySet().iterator();
										while (it3.hasNext()) {
											Ea011 ea0114 = (Ea011) it3.next();
											Ea011 ea0115 = (Ea011) itens2.get(ea0114);

											int rowItens = itens.size();
											itens.addRow();
											itens.setValueAt(rowItens + 1, rowItens, "dc041seq");
											itens.setValueAt(ea0114.getAb50().getAb50id(), rowItens, "dc041item");
											itens.setValueAt(ea0114.getEa011descr(), rowItens, "dc041descr");
											itens.setValueAt(ea0114.getEa011umv(), rowItens, "dc041umv");
											for (int i=0 ; i < 130 ; i++) {
												Decimal valor = new Decimal(0);
												// The last installment takes the remainder, absorbing rounding differences
												if (parcela != myTreeSet.size()) {
													valor = ((Decimal) ea0114.getValor(i)).multiply(percParcela);
												}
												else {
													valor = ((Decimal) ea0114.getValor(i)).subtract(ea0115.getValor(Integer.valueOf(i)));
												}
												valor = valor.round(2);
												itens.setValueAt(valor, rowItens, "vlr" + i);
												ea0115.setValor(i, ((Decimal) ea0115.getValor(i)).sum(valor));
												itens2.put(ea0114, ea0115);
												map2.put(txComis, itens2);
											}
										}
									}
									for (int i=0 ; i < 130 ; i++) {
										Decimal totComis = new Decimal(0);
										for (int j=0 ; j < itens.size() ; j++) {
											totComis = totComis.sum((Decimal) itens.getValorDecimal(j, "vlr" + i)); 
										}
										map.setValueAt(totComis, rowCount, "vlr" + i);
									}
									map.setValueAt(itens, rowCount, "mapItens");
									totalByDocCobranca.put(key, itemSeq);
									itemSeq ++;
									rowCount ++;							
								}
							}
							parcela ++;
						}	
					}
				}
			}
		}		
		return map;
	}
	
	private Date obterDataCredito(Ea01 ea01, Ab80 ab80, Ea013 ea013) throws Exception {
		Date dataCredito = null;
		if (ab80.getAb80rsccdtcred().equals(0)) {
			dataCredito = null;
		}
		else if (ab80.getAb80rsccdtcred().equals(1)) {
			dataCredito = ea01.getEa01dtemis();
		}
		else if (ab80.getAb80rsccdtcred().equals(2)) {
			dataCredito = ea013.getEa013dtvctor();
		}
		else if (ab80.getAb80rsccdtcred().equals(3)) {
			dataCredito = ea013.getEa013dtvcton();
		}		
		return dataCredito;
	}

}
