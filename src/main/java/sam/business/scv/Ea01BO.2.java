package sam.business.scv;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab501DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea018DAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;
import sam.vo.srf.Ea016;

public class Ea01BO extends ProcessoMultitec {

	private final Ea011DAO   ea011Dao   = RootDAO.factory.getEa011DAO();
	private final Ea019DAO   ea019Dao   = RootDAO.factory.getEa019DAO();

	private final Ab01DAO    ab01Dao    = RootDAO.factory.getAb01DAO();
	private final Ea01DAO    ea01Dao    = RootDAO.factory.getEa01DAO();
	private final Ea018DAO   ea018Dao   = RootDAO.factory.getEa018DAO();
	private final Ab80DAO    ab80Dao    = RootDAO.factory.getAb80DAO();
	private final Ab20DAO    ab20Dao    = RootDAO.factory.getAb20DAO();
	private final Ab40DAO    ab40Dao    = RootDAO.factory.getAb40DAO();
	private final Ab501DAO	 ab501Dao   = RootDAO.factory.getAb501DAO();

	/**
	 * Determina o atendimento do documento.
	 * 0	 nenhum item foi atendido;
	 * 1	 existem itens que não foram atendidos;
	 * 2	 todos os itens foram atendidos.
	 */
	public void determinarAtendimentoDocumento(Ea01 e, Ab18 regra, boolean atualizar)
	throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;

		try {
			if (e == null) {
				throw new ValidacaoException("Não foi encontrado o pedido para determinar o atendimento.");
			}

			Decimal ccpCampoqtdesce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (ccpCampoqtdesce == null) {
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			}

			if (atualizar) {
				transaction = openTransaction();
				transaction.beginTransaction();
			}

			Decimal percPedAtend	 = e.getAb18().getAb18percpedatend();
			MultiKeyMap mapaProdutos = new MultiKeyMap("qtdePedido, qtdeAtendida");
			Integer		contZero	 = 0;
			Integer		contParcial	 = 0;
			Integer		contTotal	 = 0;
			Integer		qtdItemPedido = 0;

			if (e.getEa011s() != null && e.getEa011s().size() > 0) {
				qtdItemPedido = e.getEa011s().size();

				for (Ea011 item : e.getEa011s()) {
					Decimal qtdePedido	 = item.getValor(ccpCampoqtdesce.intValue());
					Decimal qtdeAtendida = ea018Dao.findSomaAtendimentosByItem(item.getEa011id(), ccpCampoqtdesce.intValue());

					Long ab50id = item.getAb50().getValorId();

					if (!mapaProdutos.containsKey(ab50id)) {
						mapaProdutos.put(ab50id, "qtdePedido",  qtdePedido);
						mapaProdutos.put(ab50id, "qtdeAtendida", qtdeAtendida);
					} else {
						mapaProdutos.put(ab50id, "qtdePedido",  mapaProdutos.getValorDecimal(ab50id, "qtdePedido").sum(qtdePedido));
						mapaProdutos.put(ab50id, "qtdeAtendida", mapaProdutos.getValorDecimal(ab50id, "qtdeAtendida").sum(qtdeAtendida));
					}

					Decimal perc   = new Decimal(0);

					if (qtdePedido.compareTo(0d) > 0) {
						perc = qtdeAtendida.divide(qtdePedido, Scale.ROUND_34).multiply(new Decimal(100)).round(2);
					} else {
						perc = qtdeAtendida.multiply(new Decimal(100)).round(2);
					}

					if (perc.compareTo(0d) == 0) {
						item.setEa011itematend(0);//não atendido
						contZero++;
					} else if (perc.compareTo(percPedAtend) < 0) {
						item.setEa011itematend(1);//parcial
						contParcial++;
					} else if (perc.compareTo(percPedAtend) >= 0) {
						item.setEa011itematend(2);//total
						contTotal++;
					}
				}
			}

			if (qtdItemPedido > 0) {
				if (contZero.equals(qtdItemPedido)) {
					e.setEa01pedatend(0);//Não atendido
				} else if (contTotal.equals(qtdItemPedido)) {
					e.setEa01pedatend(2);//Atendido totalmente
				} else {
					e.setEa01pedatend(1);//Atendido parcialmente
				}
			} else {
				e.setEa01pedatend(2);//Atendido totalmente
			}

			if (regra != null && regra.getAb18quitarped().equals(1) && (e.getEa01pedatend().equals(1) || e.getEa01pedatend().equals(2))) {
				e.setEa01pedatend(2);

				if (e.getEa011s() != null && e.getEa011s().size() > 0) {
					for (Ea011 item : e.getEa011s()) {
						if (item.getEa011itematend().equals(1) || item.getEa011itematend().equals(2)) {
							item.setEa011itematend(2);
						}
					}
				}
			}

			boolean atend = true;

			for (Object key : mapaProdutos.keySet()) {
				if (mapaProdutos.getValorDecimal(key, "qtdePedido").compareTo(mapaProdutos.getValorDecimal(key, "qtdeAtendida")) > 0) {
					atend = false;
					break;
				}
			}

			if (atend) {
				e.setEa01pedatend(2);
			}

			if (atualizar) {
				ea01Dao.saveOrUpdate(e);

				transaction.commit();
			}
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Este método irá estornar a Obs. 3 do Pedido.
	 */
	public void estornarObsSistemaPedidoDoc(Ea01 e) {
		Transaction transaction = null;

		try {
			transaction = openTransaction();
			transaction.beginTransaction();

			Ab15 tipo  = e.getAb15ByEa01tipo();
			String textoOrigem = "Doc. Fat: " + tipo.getAb15codigo() + " - " + tipo.getAb15nome() + " - Núm: " + e.getEa01num() + " - Emissão: " + new SimpleDateFormat("dd/MM/yyyy").format(e.getEa01dtemis());

			ListResultSet resultadoPedidos = ea01Dao.findPedidosObs3(e.getEa01id(), textoOrigem);

			if (resultadoPedidos == null || resultadoPedidos.size() == 0) {
				return;
			}

			for (int i = 0; i < resultadoPedidos.size(); i++) {
				Long id   = resultadoPedidos.getLong(i, "ea01id");
				String obs3 = resultadoPedidos.getString(i, "ea01obs3");

				obs3 = obs3.replace(textoOrigem, "");

				ea01Dao.updateObs3ById(id, obs3);
			}

			transaction.commit();
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Este método é responsável pela geração do pedido a partir da devolução.
	 */
	private void gerarPedidoPelaDevolucao(Ea01 e, String operacao, boolean excecaoItem, String chaveMDC_ECF) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;

		try {
			if (e == null) {
				return;
			}

			if (!operacao.equals("i")) {
				return;
			}

			if (!excecaoItem) {
				return;
			}

			if (!e.getEa01tipooper().equals(3) && !e.getEa01tipooper().equals(4)) {
				return;
			}

			if (e.getGerarPedDev() == null || e.getGerarPedDev().equals(0)) {
				return;
			}

			Decimal ccpCampoqtdefat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
			if (ccpCampoqtdefat == null) {
				throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
			}

			Decimal ccpCampototalgeral = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
			if (ccpCampototalgeral == null) {
				throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
			}

			Decimal ccpCampoipi = ab01Dao.findOneDecimalByCcp("CAMPOIPI", "CAS");
			if (ccpCampoipi == null) {
				throw new ValidacaoException("Parâmetro CAMPOIPI - CAS não encontrado.");
			}

			Decimal ccpCampoicmsst = ab01Dao.findOneDecimalByCcp("CAMPOICMSST", "CAS");
			if (ccpCampoicmsst == null) {
				throw new ValidacaoException("Parâmetro CAMPOICMSST - CAS não encontrado.");
			}

			Decimal ccpCampofrete = ab01Dao.findOneDecimalByCcp("CAMPOFRETE", "CAS");
			if (ccpCampofrete == null) {
				throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");
			}

			Decimal ccpCampoferetered = ab01Dao.findOneDecimalByCcp("CAMPOFRETERED", "CAS");
			if (ccpCampoferetered == null) {
				throw new ValidacaoException("Parâmetro CAMPOFRETERED - CAS não encontrado.");
			}

			ListResultSet resultado = ea019Dao.findPedidoAndItemByItemDevolvido(e.getEa01id(), ccpCampoqtdefat.intValue());

			if (resultado == null || resultado.size() == 0) {
				return;
			}

			super.setMensagem("Gerando Pedido a partir da devolução.");

			transaction = openTransaction();
			transaction.beginTransaction();

			//HashMap de chave: ea011docOrigem, valor: HashMap de chave: ea011id (item de origem da devolução), valor: Decimal quantidade
			Map<Long, Map<Long, Decimal>> mapPedidos = new HashMap<Long, Map<Long, Decimal>>();

			for (int i = 0; i < resultado.size(); i++) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				Long ea011docOrigem = resultado.getLong(i, "ea011doc");
				Long ea011Origem	= resultado.getLong(i, "ea011id");
				Decimal quantidade	= resultado.getDecimal(i,"valor");

				Map<Long, Decimal> mapItens;

				if (!mapPedidos.containsKey(ea011docOrigem)) {
					mapItens = new HashMap<Long, Decimal>();
				} else {
					mapItens = mapPedidos.get(ea011docOrigem);
				}

				mapItens.put(ea011Origem, quantidade);

				mapPedidos.put(ea011docOrigem, mapItens);
			}

			TreeSet<Long> listaOrdenadaPedidos = new TreeSet<Long>();
			listaOrdenadaPedidos.addAll(mapPedidos.keySet());

			for (Long key : listaOrdenadaPedidos) {//Para cada pedido
				Ea01 pedido = ea01Dao.clonarHead(key);

				pedido.setEa01id(null);
				pedido.setEa01versao(0);
				pedido.setEa01pedatend(0);
				pedido.setEa01obs3("Pedido gerado a partir da inclusão da devolução.");

				Ea012 ea012 = pedido.getDadosAdicionaisEa012();

				Map<Long, Decimal> mapItens = mapPedidos.get(key);
				TreeSet<Long> listaItens = new TreeSet<Long>();
				listaItens.addAll(mapItens.keySet());

				int cont = 1;

				for (Long ea011Origem : listaItens) {//Para cada item
					Decimal quantidade = mapItens.get(ea011Origem);

					Ea011 item = ea011Dao.clonar(ea011Origem);

					item.setEa011id(null);
					item.setEa011versao(0);
					item.setEa011seq(cont);
					item.setEa011itematend(0);
					item.setBa011(null);

					item.setValor(ccpCampoqtdefat.intValue(), quantidade);

					calcularItens(item, pedido, ea012, chaveMDC_ECF);

					pedido.addToEa011s(item);

					cont++;
				}

				totalizarItens(pedido);

				Ab18 ab18 = pedido.getAb18();

				if (pedido.getAb31() != null) {
					Decimal valorTotalGeral = pedido.getValor(ccpCampototalgeral.intValue());

					Decimal ipi        = pedido.getValor(ccpCampoipi.intValue());
					Decimal icmsSubst  = pedido.getValor(ccpCampoicmsst.intValue());
					Decimal frete      = pedido.getValor(ccpCampofrete.intValue());
					Decimal freteRed   = pedido.getValor(ccpCampoferetered.intValue());

					MultiMap dtEntrega = new MultiMap("dataEntrega, valorTotalGeral");

					int cont2 = 0;

					if (pedido.getEa011s() != null && pedido.getEa011s().size() > 0) {
						for (Ea011 item : pedido.getEa011s()) {
							dtEntrega.addRow();

							dtEntrega.setValueAt(item.getEa011dtentrega(), cont2, "dataEntrega");
							dtEntrega.setValueAt(item.getValor(ccpCampototalgeral.intValue()), cont2, "valorTotalGeral");

							cont2++;
						}
					}

					Ab80 c = pedido.getAb80ByEa01ent();

					Decimal taxaDesc     = new Decimal(0);
					Integer diasDesc     = 0;
					Integer baseDesconto = 0;
					Ab02 porta          = null;

					if (pedido.getEa01tipoent().equals(1)) {
						taxaDesc     = c.getAb80fdesctxcond();
						diasDesc     = c.getAb80fdescdias();
						baseDesconto = c.getAb80fdescdtbase();
						porta        = c.getAb02ByAb80fport();
					} else {
						taxaDesc     = obterTaxaDescontoCondicional(c, pedido.getEa01dtemis());
						diasDesc     = c.getAb80cdescdias();
						baseDesconto = c.getAb80cdescdtbase();
						porta        = c.getAb02ByAb80cport();
					}

					if (porta == null) {//sem porta na entidade, usa a porta do Ab18
						porta = ab18.getAb02();
					}

					MultiMap m = parcelamento(pedido.getAb31().getAb31id(), pedido.getEa01oper(), ab18.getAb18gerarprev().equals(1),
							pedido.getEa01dtemis(), pedido.getEa01dtemis(), ea012.getEa012database(),
							valorTotalGeral, valorTotalGeral, taxaDesc, diasDesc, baseDesconto,
							(porta != null ? porta.getAb02diasvctoreal().intValue() : 0), (ab18 != null ? ab18.getAb18ipi1parc().intValue() : 0),
							ipi, (ab18 != null ? ab18.getAb18icmsst1parc().intValue() : 0), icmsSubst,
							(ab18 != null ? ab18.getAb18frete1parc().intValue() : 0), frete, freteRed,
							dtEntrega, 0, pedido.getEa01scf());

					if (m != null && m.size() > 0) {
						for (int i = 0; i < m.size(); i++) {
							Ea013 ea013 = new Ea013();

							ea013.setEa013parcela(m.getValorInteger(i, "numero"));
							ea013.setEa013dtvcton(m.getValorDate(i, "dtVctoNominal"));
							ea013.setEa013dtvctor(m.getValorDate(i, "dtVctoReal"));
							ea013.setEa013valor(m.getValorDecimal(i, "vlrParcela"));
							ea013.setEa013multa(m.getValorDecimal(i, "multa"));
							ea013.setEa013juros(m.getValorDecimal(i, "juros"));
							ea013.setEa013encargos(m.getValorDecimal(i, "encargos"));
							ea013.setEa013desconto(m.getValorDecimal(i, "desconto"));
							ea013.setEa013dtlimdesc(m.getValorDate(i, "dtLimiteConcDesc"));
							ea013.setEa013nomevcton(m.getValorString(i, "nomeVctoNominal"));
							ea013.setEa013docfinanc(m.getValorInteger(i, "criacaoDocFin"));
							ea013.setAb80(ab80Dao.load(m.getValorLong(i, "ab80id")));

							pedido.addToEa013s(ea013);
						}
					}

					definirNomeParcela(pedido);
				}

				MultiKeyMap m = comporCentrosCustoNaturezas(pedido.getEa011s(), ab18, ea012.getEa012despfrete(), ccpCampototalgeral.intValue(), true);

				if (m != null && m.size() > 0) {
					for (Object key2 : m.keySet()) {
						Ea015 ea015 = new Ea015();

						ea015.setAb20(ab20Dao.get((Long) key2, false));
						ea015.setEa015valor(m.getValorDecimal(key2, "valor"));

						Map<Long, Decimal> mapNat = (Map<Long, Decimal>) m.getValueAt(key2, "mapNat");

						if (mapNat != null && mapNat.size() > 0) {
							for (Long chave : mapNat.keySet()) {
								Ea0151 ea0151 = new Ea0151();

								ea0151.setAb40(ab40Dao.get(chave, false));
								ea0151.setEa0151valor(mapNat.get(chave));

								ea015.addToEa0151s(ea0151);
							}
						}

						pedido.addToEa015s(ea015);
					}
				}

				Ea016 ea016_1 = new Ea016();

				ea016_1.setAb15(e.getAb15ByEa01tipo());
				ea016_1.setEa016num(e.getEa01num());
				ea016_1.setEa016data(e.getEa01dtemis());
				ea016_1.setAb80(e.getAb80ByEa01ent());
				ea016_1.setEa016ecfserie(e.getEa01ecfserie());

				pedido.addToEa016s(ea016_1);

				Ea016 ea016_2 = new Ea016();

				ea016_2.setAb15(pedido.getAb15ByEa01tipo());
				ea016_2.setEa016num(pedido.getEa01num());
				ea016_2.setEa016data(pedido.getEa01dtemis());
				ea016_2.setAb80(pedido.getAb80ByEa01ent());
				ea016_2.setEa016ecfserie(pedido.getEa01ecfserie());

				pedido.addToEa016s(ea016_2);

				List<Long> ea011docsOrigem = null;

				if (e.getGerarPedDev().equals(2)) {
					ea011docsOrigem = new ArrayList<Long>();
					ea011docsOrigem.add((Long) key);
				}

				lock(pedido.getAb15ByEa01tipo().getAb15id());

				pedido.setEa01num(ea01Dao.findNextNumLctoByTipoDocAndEcfSerie(pedido.getAb15ByEa01tipo().getAb15id(), pedido.getEa01ecfserie()));

				gravarDadosSistemasIntegrados(pedido, operacao, ea011docsOrigem,
						null, null, new Decimal(0), excecaoItem, null, true, true, true, true, true);
			}

			transaction.commit();
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw new Exception("Erro ao gerar Pedido pela Devolução.", ex);
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	public void ajustarPedidos(Ab18 regra, Set<Ea01> eas, String chaveMDC_ECF)
	throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;

		try {
			if (eas == null || eas.size() == 0) {
				return;
			}

			if (regra.getAb18ajustpedentparc().equals(0)) {
				return;
			}

			transaction = openTransaction();
			transaction.beginTransaction();

			Decimal ccpCampoqtdesce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (ccpCampoqtdesce == null) {
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			}

			Decimal ccpCampoqtdefat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
			if (ccpCampoqtdefat == null) {
				throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
			}

			if (super.isCancelado()) {
				throw new ThreadCanceladaException();
			}

			super.setMensagem("Efetuando o ajuste dos pedidos");

			for (Ea01 e : eas) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				if (!e.getEa01pedatend().equals(2)) {
					continue;
				}

				if (e.getEa011s() == null || e.getEa011s().size() <= 0) {
					continue;
				}

				List<Ea011> ajustar = new ArrayList<Ea011>();

				Ea012 ea012 = e.getDadosAdicionaisEa012();

				for (Ea011 item : e.getEa011s()) {
					Decimal saldo = obterSaldoDoItem(item.getEa011id(), Integer.valueOf(ccpCampoqtdesce.intValue()));

					if (saldo.compareTo(0d) > 0) {
						Decimal vlAtual 	= item.getValor(ccpCampoqtdefat.intValue());
						Decimal vlSubtrair	= new Decimal(0);

						if (e.getEa01oper().equals(3)) {
							vlSubtrair = saldo.divide(item.getAb50().getAb50fcvu(), Scale.ROUND_6);
						} else {
							vlSubtrair = saldo.divide(ab501Dao.findFatorByUMC(item.getAb50().getAb50id(), item.getEa011umc()), Scale.ROUND_6);
						}

						Decimal vlNovo	= vlAtual.subtract(vlSubtrair);

						item.setValor(ccpCampoqtdefat.intValue(), vlNovo);

						calcularItens(item, e, ea012, chaveMDC_ECF);

						//zera os valores negativos do item
						for (int i = 0; i < 130; i++) {
							Decimal valor = item.getValor(i);

							if (valor.compareTo(-1d) <= 0) {
								valor = new Decimal(0);
							}

							item.setValor(i, valor);
						}

						ajustar.add(item);
					}
				}

				if (ajustar != null && ajustar.size() > 0) {
					for (Ea011 item: ajustar) {
						e.addToEa011s(item);
					}

					totalizarItens(e);

					ea01Dao.saveOrUpdate(e);
				}
			}

			transaction.commit();
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
