package sam.business.scv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab18DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab31DAO;
import sam.dao.cgs.Ab501DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea0114DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea019DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab31;
import cadastro.Ab50;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;
import sam.vo.srf.Ea012;

/**
 * Regras de negócio do documento
 */
public class Ea01BO extends ProcessoMultitec {

	private final Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
	private final Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();
	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private final Ab501DAO ab501Dao = RootDAO.factory.getAb501DAO();
	private final Ea0114DAO ea0114Dao = RootDAO.factory.getEa0114DAO();
	private final Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
	private final Ab31DAO ab31Dao = RootDAO.factory.getAb31DAO();
	private final Ab18DAO ab18Dao = RootDAO.factory.getAb18DAO();

	/**
	 * @param listaDocumentosDevolver
	 *            Lista com os IDs dos itens de origem ( EA011ID )
	 * @param calcularImpostos
	 *            True gera os impostos, false mantém os valores dos impostos originais
	 * @return List
	 */
	public List<Ea011> obterItensDevolucao(final List<Long> listaDocumentosDevolver, final Long ab18Id, Long ab31Id,
			Ab19 localEstoque, boolean calcularImpostos) throws Exception, ValidacaoException, ThreadCanceladaException {
		// Garantir que o processo não foi cancelado
		if (super.isCancelado()) {
			throw new ThreadCanceladaException();
		}

		super.setMensagem("Obtendo Itens dos Pedidos para Recebimento/Faturamento");

		// ID do campo de quantidade para o faturamento
		Decimal ab01qtdFat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
		if (ab01qtdFat == null) {
			throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
		}

		// ID do campo de quantidade para o estoque
		Decimal ab01qtdSce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
		if (ab01qtdSce == null) {
			throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
		}

		// Buscando dados do tipo de nota
		Ab18 tipoNota = ab18Dao.get(ab18Id, false);
		if (tipoNota == null) {
			throw new ValidacaoException("Parâmetro de cálculo não encontrado.");
		}

		// Objeto condição de pagamento
		Ab31 objPaymentTerms = ab31Dao.get(ab31Id, false);
		
		List<Ea011> itensRecebimento = new ArrayList<>();
		int sequencia = 1;
		Ea011 ea011 = null;

		if (listaDocumentosDevolver != null && listaDocumentosDevolver.size() > 0) {
			for (Long ea011idOriginal : listaDocumentosDevolver) {
				ea011 = ea011Dao.get(ea011idOriginal, false);
				if (ea011 == null) {
					continue;
				}

				Ea01 documento = ea011.getEa01ByEa011doc();
				Ea012 dadosAdicionais = documento.getDadosAdicionaisEa012();
				// Saldo do item original
				Decimal qtOriginal = ea011.getValor(ab01qtdSce.intValue());
				Decimal ea011qtSce = obterSdoDoItemDevolvido(ea011.getEa011id(), ab01qtdSce.intValue());
				Decimal ea011qtFat = obterSdoDoItemDevolvido(ea011.getEa011id(), ab01qtdFat.intValue());

				// Não permite receber itens zerados
				if (ea011qtSce.compareTo(0.0D) <= 0) {
					continue;
				}

				// Garantir que o processo não foi cancelado
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Obtendo Itens do Documento para Devolução - Item " + sequencia);

				Ab50 objItem = ea011.getAb50();

				// Ajustando a quantidade para o faturamento
				if (!ea011qtSce.equals(ea011qtFat)) {
					if (tipoNota.getAb18oper().equals(0)) {
						String umv = ea011.getEa011umv();
						Decimal fator = ab501Dao.findFatorByUMC(objItem.getValorId(), umv);
						if (fator.compareTo(0.0D) == 0) {
							fator = new Decimal(1);
						}

						ea011qtFat = ea011qtSce.multiply(fator).round(6);
					} else if (tipoNota.getAb18oper().equals(1)) {
						String umc = ea011.getEa011umc();
						Decimal fator = ab501Dao.findFatorByUMC(objItem.getValorId(), umc);
						if (fator.compareTo(0.0D) == 0) {
							fator = new Decimal(1);
						}

						ea011qtFat = ea011qtSce.divide(fator, Scale.ROUND_6);
					}
				}

				// Atualizando a quantidade
				ea011.setValor(ab01qtdFat.intValue(), ea011qtFat);
				ea011.setValor(ab01qtdSce.intValue(), ea011qtSce);

				// Sobrepondo parametrização do lançamento
				if (tipoNota.getAb54ByAb18stat() != null) {
					ea011.setAb54(tipoNota.getAb54ByAb18stat());
				} else if (tipoNota.getAb18oper().equals(0)) {
					ea011.setAb54(objItem.getAb54());
				} else {
					ea011.setAb54(null);
				}

				if (tipoNota.getAb19ByAb18local() != null) {
					ea011.setAb19ByEa011local(tipoNota.getAb19ByAb18local());
				} else if (tipoNota.getAb18oper().equals(0)) {
					ea011.setAb19ByEa011local(objItem.getAb19ByAb50local());
				} else {
					ea011.setAb19ByEa011local(null);
				}

				ea011.setAb16(tipoNota.getAb16ByAb18pccd());
				ea011.setAb17(tipoNota.getAb17ByAb18pfcd());
				// O CST do ICMS recebe o valor do item e sobrepoe o CSTA do TIPONOTA
				Ab19 novoCSTA = tipoNota.getAb19ByAb18cstb();
				String localCodigoCSTA = null;
				// CST do Fiscal
				if (objItem.getAb50csta() != null && novoCSTA != null) {
					localCodigoCSTA = objItem.getAb50csta().toString() + novoCSTA.getAb19codigo();
				}
				Ab19 cst = ab19Dao.findByUniqueKey(7, localCodigoCSTA);
				if (cst == null) {
					cst = objItem.getAb19ByAb50csticms();
				}

				ea011.setAb19ByEa011csticms(cst);
				// O local CST do IPI é tirado do TIPONOTA
				Ab19 localCstIpi = tipoNota.getAb19ByAb18cstipi();
				if (localCstIpi == null) {
					if (tipoNota.getAb18oper().equals(Integer.valueOf(0))
							|| tipoNota.getAb18oper().equals(Integer.valueOf(2))) {
						localCstIpi = objItem.getAb19ByAb50cstipie();
					} else {
						localCstIpi = objItem.getAb19ByAb50cstipis();
					}
				}
				ea011.setAb19ByEa011cstipi(localCstIpi);
				ea011.setEa011codenqlegal(
						tipoNota.getAb18codenqlegal() == null ? objItem.getAb50codenqlegal() != null
								? objItem.getAb50codenqlegal() : objItem.getAb10() != null
										? objItem.getAb10().getAb10codenqlegal() : null : tipoNota.getAb18codenqlegal());
				// O CST do PIS é tirado do TIPONOTA
				Ab19 localCstPis = tipoNota.getAb19ByAb18cstpis();
				if (localCstPis == null) {
					if (tipoNota.getAb18oper().equals(Integer.valueOf(0))
							|| tipoNota.getAb18oper().equals(Integer.valueOf(2))) {
						localCstPis = objItem.getAb19ByAb50cstpise();
					} else {
						localCstPis = objItem.getAb19ByAb50cstpiss();
					}
				}
				ea011.setAb19ByEa011cstpis(localCstPis);
				// O CST do COFINS é tirado do TIPONOTA
				Ab19 localCstCofins = tipoNota.getAb19ByAb18cstcofins();
				if (localCstCofins == null) {
					if (tipoNota.getAb18oper().equals(Integer.valueOf(0))
							|| tipoNota.getAb18oper().equals(Integer.valueOf(2))) {
						localCstCofins = objItem.getAb19ByAb50cstcofinse();
					} else {
						localCstCofins = objItem.getAb19ByAb50cstcofinss();
					}
				}
				ea011.setAb19ByEa011cstcofins(localCstCofins);
				// O CSOSN do ICMS recebe o valor do item e sobrepoe o CSTA do TIPONOTA
				novoCSTA = tipoNota.getAb19ByAb18csosnb();
				localCodigoCSTA = null;
				// CST do Fiscal
				if (objItem.getAb50csta() != null && novoCSTA != null) {
					localCodigoCSTA = objItem.getAb50csta().toString() + novoCSTA.getAb19codigo();
				}
				Ab19 csosn = ab19Dao.findByUniqueKey(41, localCodigoCSTA);
				if (csosn == null) {
					csosn = objItem.getAb19ByAb50csosn();
				}
				ea011.setAb19ByEa011csosn(csosn);
				// O Base C. Crédito for null buscar do item
				Ab19 localEa011codbccred = tipoNota.getAb19ByAb18codbccred();
				if (localEa011codbccred == null) {
					localEa011codbccred = objItem.getAb19ByAb50codbccred();
				}
				ea011.setAb19ByEa011codbccred(localEa011codbccred);
				// Origem Crédito igual a 9 busca do item
				Integer ea011origemcred = ea011.getEa011origemcred();
				if (tipoNota.getAb18origemcred().equals(Integer.valueOf(9))) {
					ea011origemcred = objItem.getAb50origemcred();
				} else {
					ea011origemcred = tipoNota.getAb18origemcred();
				}
				ea011.setEa011origemcred(ea011origemcred);
				// Clas. Receita igual a 9 busca do item
				Integer ea011clasreceita = ea011.getEa011clasreceita();
				if (tipoNota.getAb18clasreceita().equals(Integer.valueOf(9))) {
					ea011clasreceita = objItem.getAb50clasreceita();
				} else {
					ea011clasreceita = tipoNota.getAb18clasreceita();
				}
				ea011.setEa011clasreceita(ea011clasreceita);
				// O Motivo de Desoneração é transferido do tipo de nota
				ea011.setEa011motdeso(tipoNota.getAb18motdeso());

				// Usando o CFOP do tipo de nota
				ea011.setAb13(tipoNota.getAb13ByAb18cfop());
				ea011.setAb19ByEa011natoper(tipoNota.getAb19ByAb18natoper());
				ea011.setEa011incentivo(objItem.getAb50incentivo());
				ea011.setEa011indiciss(objItem.getAb50indiciss());

				ea011.setEa011ti(0);

				// Igualando as unidades de medida conforme a operação
				if (tipoNota.getAb18oper().equals(0)) {
					ea011.setEa011umc(ea011.getEa011umv());
				} else if (tipoNota.getAb18oper().equals(1)) {
					ea011.setEa011umv(ea011.getEa011umc());
				}

				// Calcular os impostos
				if (calcularImpostos) {
					calcularItens(ea011, tipoNota, documento.getAb80ByEa01ent(), documento.getAa70(), objPaymentTerms,
							documento.getAb60(), documento.getEa01id(), documento.getEa01dtemis(), documento.getEa01dtes(),
							dadosAdicionais.getEa012datacambio(), documento.getAb80ByEa01rep0(),
							documento.getAb80ByEa01rep1(), documento.getAb80ByEa01rep2(), documento.getAb80ByEa01rep3(),
							documento.getAb80ByEa01rep4(), documento.getEa01txcomis0(), documento.getEa01txcomis1(),
							documento.getEa01txcomis2(), documento.getEa01txcomis3(), documento.getEa01txcomis4(),
							localEstoque, dadosAdicionais.getAb80ByEa012despacho(),
							dadosAdicionais.getAb80ByEa012redespacho(), dadosAdicionais.getAa601ByEa012emunicipio(),
							null, "SRF0201");
				}

				// Quantidade de estoque após o cálculo; itens zerados são ignorados
				Decimal ea011qtSce2 = ea011.getValor(ab01qtdSce.intValue());
				if (ea011qtSce2.compareTo(0.0) <= 0) {
					continue;
				}

				if (ea011.getEa0114s() != null && ea011.getEa0114s().size() > 0) {
					super.setMensagem("Obtendo Detalhamento - Item " + sequencia);

					Set<Ea0114> ea0114sNovo = new HashSet<>();
					for (Ea0114 ea0114 : ea011.getEa0114s()) {
						Ea0114 ea0114Novo = ea0114Dao.clonar(ea0114.getEa0114id());
						ea0114Novo.setEa0114id(null);
						ea0114Novo.setEa0114versao(0);
						ea0114sNovo.add(ea0114Novo);
					}

					if (qtOriginal.compareTo(ea011qtSce2) != 0) {
						boolean proporcionar = true;
						// Estorna os itens devolvidos
						ListResultSet rs = ea019Dao.findDetalhamentosDevolucoesByIdItemDoc(ea011.getEa011id());
						if (rs != null && rs.size() > 0) {
							Map<Ea0114, Decimal> ea0114sQuantidades = new HashMap<>();
							Map<Integer, Decimal> ea0119sQuantidades = new HashMap<>();
							Decimal soma = new Decimal(0);

							for (Ea0114 ea0114 : ea0114sNovo) {
								ea0114sQuantidades.put(ea0114, ea0114.getEa0114qt());

								for (int r = 0; r < rs.size(); r++) {
									Long ea0114cc = rs.getLong(r, "ea0114cc");
									Long ea0114nat = rs.getLong(r, "ea0114nat");
									Long ea0114stat = rs.getLong(r, "ea0114stat");
									Long ea0114local = rs.getLong(r, "ea0114local");
									String ea0114lote = rs.getString(r, "ea0114lote");
									String ea0114serie = rs.getString(r, "ea0114serie");
									Decimal ea0114qt = rs.getDecimal(r, "ea0114qt");
									Long ea0114tipo = rs.getLong(r, "ea0114tipo");
									Integer ea0114num = rs.getInteger(r, "ea0114num");
									Long ea0114ent = rs.getLong(r, "ea0114ent");
									Decimal qt = new Decimal(0);
									if (!ea0119sQuantidades.containsKey(r)) {
										ea0119sQuantidades.put(r, ea0114qt);
										qt = ea0114qt;
									} else {
										qt = ea0119sQuantidades.get(r);
										if (qt.compareTo(0.0) <= 0) {
											continue;
										}
									}

									if (!ea0114cc.equals(ea0114.getAb20().getAb20id())
											|| !ea0114nat.equals(ea0114.getAb40().getAb40id())
											|| !(ea0114.getAb54() == null ? ea0114stat == null
													: ea0114.getAb54().getAb54id().equals(ea0114stat))
											|| !(ea0114.getAb19() == null ? ea0114local == null
													: ea0114.getAb19().getAb19id().equals(ea0114local))
											|| !(ea0114.getEa0114lote() == null ? ea0114lote == null
													: ea0114.getEa0114lote().equals(ea0114lote))
											|| !(ea0114.getEa0114serie() == null ? ea0114serie == null
													: ea0114.getEa0114serie().equals(ea0114serie))
											|| !(ea0114.getAb15() == null ? ea0114tipo == null
													: ea0114.getAb15().getAb15id().equals(ea0114tipo))
											|| !ea0114num.equals(ea0114.getEa0114num())
											|| !(ea0114.getAb80() == null ? ea0114ent == null
													: ea0114.getAb80().getAb80id().equals(ea0114ent))) {
										continue;
									}

									Decimal saldo = ea0114sQuantidades.get(ea0114);
									Decimal novoSaldo = new Decimal(0);
									Decimal devolver = new Decimal(0);
									if (saldo.compareTo(qt) >= 0) {
										novoSaldo = saldo.subtract(qt);
										devolver = new Decimal(0);
									} else {
										novoSaldo = new Decimal(0);
										devolver = qt.subtract(saldo);
									}
									ea0119sQuantidades.put(r, devolver);
									ea0114sQuantidades.put(ea0114, novoSaldo);

									if (novoSaldo.compareTo(0.0) == 0) {
										break;
									}
								}

								soma = soma.sum(ea0114sQuantidades.get(ea0114));
							}

							if (soma.compareTo(ea011qtSce2) == 0) {
								proporcionar = false;

								for (Ea0114 ea0114 : ea0114sQuantidades.keySet()) {
									Decimal novaQt = ea0114sQuantidades.get(ea0114);

									if (novaQt.compareTo(0.0) == 0) {
										ea0114sNovo.remove(ea0114);
									} else {
										ea0114.setEa0114qt(novaQt);
									}
								}
							}
						}

						// Proporciona a quantidade entre os itens detalhados
						if (proporcionar) {
							Decimal fator = ea011qtSce2.divide(qtOriginal, Scale.ROUND_34);
							Decimal quantidade = new Decimal(0);
							int posicao = 0;
							for (Ea0114 ea0114 : ea0114sNovo) {
								// Evitar que seja detectada diferença nas quantidades
								Decimal qt = new Decimal(0);

								// Se não estiver no último registro
								if (posicao + 1 != ea011.getEa0114s().size()) {
									qt = ea0114.getEa0114qt().multiply(fator).round(6);
								} else {
									qt = ea011qtSce2.subtract(quantidade);
								}

								quantidade = quantidade.sum(qt);

								ea0114.setEa0114qt(qt);
								posicao++;
							}
						}
					}

					ea011.getEa0114s().clear();
					ea011.getEa0114s().addAll(ea0114sNovo);
				}

				// Guardando a sequência original do item
				ea011.setSeqOriginal(ea011.getEa011seq());
				ea011.setEa011seq(sequencia);
				itensRecebimento.add(ea011);
				sequencia++;
			}
		}

		return itensRecebimento;
	}
}
