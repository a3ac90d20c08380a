package sam.business.scv;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import sam.dao.cas.Aa30DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb06DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea017DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea09DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.vo.cadastro.Aa30;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab36;
import cadastro.Ab40;
import cadastro.Ab44;
import cadastro.Ab441;
import cadastro.Ab4411;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;
import sam.vo.srf.Ea017;
import sam.vo.srf.Ea50;

public class Ea01BO extends ProcessoMultitec {

	private final Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private final Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private final Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private final Cb06DAO cb06Dao = RootDAO.factory.getCb06DAO();
	private final Aa30DAO aa30Dao = RootDAO.factory.getAa30DAO();
	private final Ea017DAO ea017Dao = RootDAO.factory.getEa017DAO();
	private final Ea09DAO ea09Dao = RootDAO.factory.getEa09DAO();

	public Set<Ea0114> obterRateioCCustoByNatureza(Ea01 documento, Ea011 item, int idCampo) throws Exception {

		if (documento == null)
			return null;
		if (item == null)
			return null;

		return obterRateioCCustoByNatureza(item.getAb40(),
		                                   item.getValor(idCampo),
		                                   item.getAb54(),
		                                   item.getAb19ByEa011local(),
		                                   item.getEa011lote(),
		                                   item.getEa011serie(),
		                                   item.getAb36(),
		                                   item.getAb15(),
		                                   item.getEa011num(),
		                                   item.getAb80());

	}

	public Set<Ea0114> obterRateioCCustoByNatureza(Ab40 ab40,
	                                               Decimal valor,
	                                               Ab54 ab54,
	                                               Ab19 local,
	                                               String lote,
	                                               String serie,
	                                               Ab36 medida,
	                                               Ab15 tipo,
	                                               Integer num,
	                                               Ab80 entidade) throws Exception {

		try {

			if (ab40 == null)
				return null;
			@SuppressWarnings("unchecked")
			List<Ea50> rateiosCustoNatureza = (List<Ea50>) RootDAO.factory.getEa50DAO().findByNatureza(ab40.getAb40id());
			if (rateiosCustoNatureza == null || rateiosCustoNatureza.size() == 0)
				return null;

			Set<Ea0114> result = new HashSet<>();

			Decimal baseQtd = valor;
			int contador = 0;
			Decimal qtdRateadas = new Decimal(0);

			for (Ea50 rateioCusto : rateiosCustoNatureza) {

				Decimal txrateio = rateioCusto.getEa50txrateio().divide(new Decimal(100), Scale.ROUND_34);
				Decimal qtd = new Decimal(0);
				// o último rateio recebe o restante, evitando diferenças de arredondamento
				if (contador + 1 != rateiosCustoNatureza.size())
					qtd = baseQtd.multiply(txrateio).round(6);
				else
					qtd = baseQtd.subtract(qtdRateadas);
				qtdRateadas = qtdRateadas.sum(qtd);

				Ea0114 rateioCCusto = new Ea0114();
				rateioCCusto.setEa0114seq(contador + 1);
				rateioCCusto.setAb20(rateioCusto.getAb20());
				rateioCCusto.setAb40(ab40);
				rateioCCusto.setAb54(ab54);
				rateioCCusto.setAb19(local);
				rateioCCusto.setEa0114lote(lote);
				rateioCCusto.setEa0114serie(serie);
				rateioCCusto.setEa0114qt(qtd);
				rateioCCusto.setAb36(medida);
				rateioCCusto.setAb15(tipo);
				rateioCCusto.setEa0114num(num);
				rateioCCusto.setAb80(entidade);
				result.add(rateioCCusto);

				contador++;

			}

			return result;

		} catch (Exception e) {
			throw new Exception("Erro ao obter rateio dos centros de custo por natureza.", e);
		}

	}

	public Set<Ea0114> obterRateioCCustoNaturezaByItem(Ea01 documento, Ea011 item, int idCampo) throws Exception {

		if (documento == null)
			return null;
		if (item == null)
			return null;

		return obterRateioCCustoNaturezaByItem(item.getAb50(),
		                                       item.getValor(idCampo),
		                                       item.getAb54(),
		                                       item.getAb19ByEa011local(),
		                                       item.getEa011lote(),
		                                       item.getEa011serie(),
		                                       item.getAb36(),
		                                       item.getAb15(),
		                                       item.getEa011num(),
		                                       item.getAb80());

	}

	public Set<Ea0114> obterRateioCCustoNaturezaByItem(Ab50 item,
	                                                   Decimal valor,
	                                                   Ab54 ab54,
	                                                   Ab19 local,
	                                                   String lote,
	                                                   String serie,
	                                                   Ab36 medida,
	                                                   Ab15 tipo,
	                                                   Integer num,
	                                                   Ab80 entidade) throws Exception {

		try {

			if (item == null)
				return null;
			Ab44 rateiosItens = item.getAb44();
			if (rateiosItens == null)
				return null;

			Set<Ea0114> result = new HashSet<>();

			Decimal baseQtd = valor;
			int contador = 0;
			Decimal qtdRateadas = new Decimal(0);

			int qtdRateios = 0;
			if ((rateiosItens.getAb441s() != null) && (rateiosItens.getAb441s().size() > 0))
				for (Ab441 rateioc : rateiosItens.getAb441s())
					if ((rateioc.getAb4411s() != null) && (rateioc.getAb4411s().size() > 0))
						qtdRateios += rateioc.getAb4411s().size();

			if ((rateiosItens.getAb441s() != null) && (rateiosItens.getAb441s().size() > 0))
				for (Ab441 rateioc : rateiosItens.getAb441s())
					if ((rateioc.getAb4411s() != null) && (rateioc.getAb4411s().size() > 0))
						for (Ab4411 rateion : rateioc.getAb4411s()) {
							Decimal txrateio = rateion.getAb4411taxa().divide(new Decimal(100), Scale.ROUND_34);
							Decimal qtd = new Decimal(0);
							// o último rateio recebe o restante, evitando diferenças de arredondamento
							if (contador + 1 != qtdRateios)
								qtd = baseQtd.multiply(txrateio).round(6);
							else
								qtd = baseQtd.subtract(qtdRateadas);
							qtdRateadas = qtdRateadas.sum(qtd);

							Ea0114 rateioCCusto = new Ea0114();
							rateioCCusto.setEa0114seq(contador + 1);
							rateioCCusto.setAb20(rateioc.getAb20());
							rateioCCusto.setAb40(rateion.getAb40());
							rateioCCusto.setAb54(ab54);
							rateioCCusto.setAb19(local);
							rateioCCusto.setEa0114lote(lote);
							rateioCCusto.setEa0114serie(serie);
							rateioCCusto.setEa0114qt(qtd);
							rateioCCusto.setAb36(medida);
							rateioCCusto.setAb15(tipo);
							rateioCCusto.setEa0114num(num);
							rateioCCusto.setAb80(entidade);
							result.add(rateioCCusto);

							contador++;

						}

			return result;

		} catch (Exception e) {
			throw new Exception("Erro ao obter rateio dos centros de custo e natureza a partir do item.", e);
		}

	}

	public void aprovarDocumento(Long idDocumento, Aa30 userAprovacao, Aa30 novoUserAprovacao, String aprovacao) throws ThreadCanceladaException, Exception {

		Transaction transaction = null;

		try {

			transaction = openTransaction();
			transaction.beginTransaction();

			if (!userAprovacao.equals(novoUserAprovacao))
				ea017Dao.deleteAprovacoesByUsuario(idDocumento, novoUserAprovacao.getAa30id());

			ea017Dao.updateAprovarDocumentos(idDocumento, userAprovacao.getAa30id(), novoUserAprovacao.getAa30id());

			ListResultSet aprovacoes = ea017Dao.findAprovacoesByIdDoc(idDocumento);

			// data de aprovação do documento: a mais recente, ou nula se alguma aprovação estiver pendente
			Date ea01aprovdata = null;
			if ((aprovacoes != null) && (aprovacoes.size() > 0))
				for (int i = 0; i < aprovacoes.size(); i++) {

					if (super.isCancelado())
						throw new ThreadCanceladaException();

					Date ea017data = aprovacoes.getDate(i, "ea017data");
					if (ea017data == null) {
						ea01aprovdata = null;
						break;
					} else
						if (ea01aprovdata == null)
							ea01aprovdata = ea017data;
						else
							if (ea017data.compareTo(ea01aprovdata) > 0)
								ea01aprovdata = ea017data;
				}

			String ea01obs3 = "Aprovado por " + novoUserAprovacao.getAa30nome() + " em " + new SimpleDateFormat("dd/MM/yyyy - HH:mm").format(new Date()) + ".";
			if ((aprovacao != null) && (aprovacao.length() > 0))
				ea01obs3 = aprovacao + "\n" + ea01obs3;
			ea01Dao.updateAprovDataAndObs(idDocumento, ea01aprovdata, ea01obs3);

			if (ea01aprovdata != null) {

				gerarXMLB2B(idDocumento, false);
				if (ea01Dao.findCampoIntegerById(idDocumento, "ea01oper").equals(2))
					gravarDadosSistemasIntegrados(ea01Dao.get(idDocumento, false),
					                              "i",
					                              null,
					                              null,
					                              null,
					                              new Decimal(0),
					                              true,
					                              "SCV3001 SCV3010",
					                              false,
					                              true,
					                              false,
					                              false,
					                              false);

			}

			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}

	public void desaprovarDocumentos(boolean venda, List<Long> idsDocumentos, String observacaoDesaprovacao, Long idUsuarioLogado) throws ThreadCanceladaException, Exception {

		Transaction transaction = null;

		try {

			transaction = openTransaction();
			transaction.beginTransaction();

			Aa30 usuarioLogado = aa30Dao.get(idUsuarioLogado, false);

			@SuppressWarnings("unchecked")
			List<Aa30> novasAprovacoes = aa30Dao.findUserByAprovacao(venda ? "PEDIDOVENDA" : "PEDIDOCOMPRA");

			Set<Long> pedidosDesaprovados = new HashSet<>();

			int cont = 1;
			int total = idsDocumentos != null ? idsDocumentos.size() : 0;

			if ((idsDocumentos != null) && (total > 0))
				for (Long idEa017 : idsDocumentos) {

					if (super.isCancelado())
						throw new ThreadCanceladaException();
					super.setMensagem("Desaprovando documento " + cont + " de " + total);

					Long idPedido = null;
					String ea01obs3 = null;
					ListResultSet obs3ByEa017id = ea01Dao.findObs3ByEa017id(idEa017);
					if ((obs3ByEa017id != null) && (obs3ByEa017id.size() > 0)) {
						idPedido = obs3ByEa017id.getLong(0, "ea01id");
						ea01obs3 = obs3ByEa017id.getString(0, "ea01obs3");
					}

					ListResultSet roms = cb06Dao.findRomaneiosByIdPedido(idPedido);
					if ((roms != null) && (roms.size() > 0)) {
						Ea01 pedido = ea01Dao.get(idPedido, false);
						throw new ValidacaoException("O pedido " + pedido.getEa01num() + " não pode ser desaprovado por conter romaneio.");
					}

					if (!pedidosDesaprovados.contains(idPedido)) {

						if ((observacaoDesaprovacao != null) && (observacaoDesaprovacao.length() > 0))
							if ((ea01obs3 != null) && (ea01obs3.length() > 0))
								ea01obs3 = ea01obs3 + "\n" + observacaoDesaprovacao;
							else
								ea01obs3 = observacaoDesaprovacao;

						String desaprovado = "Desaprovado por " + usuarioLogado.getAa30nome() + " em " + new SimpleDateFormat("dd/MM/yyyy - HH:mm").format(new Date()) + ".";
						if ((ea01obs3 != null) && (ea01obs3.length() > 0))
							ea01obs3 = ea01obs3 + "\n" + desaprovado;
						else
							ea01obs3 = desaprovado;

					}

					ea017Dao.updateDesaprovarDocumento(idEa017);
					ea01Dao.updateDesprovDataAndObs(idEa017, null, ea01obs3);

					// se nenhuma aprovação do pedido permanece, recria as aprovações pendentes
					boolean criarNovadesaprovacao = true;
					ListResultSet aprovacoesByIdDoc = ea017Dao.findAprovacoesByIdDoc(idPedido);
					if ((aprovacoesByIdDoc != null) && (aprovacoesByIdDoc.size() > 0))
						for (int i = 0; i < aprovacoesByIdDoc.size(); i++)
							if (aprovacoesByIdDoc.getDate(i, "ea017data") != null) {
								criarNovadesaprovacao = false;
								break;
							}
					if (criarNovadesaprovacao && (novasAprovacoes != null) && (novasAprovacoes.size() > 0)) {
						ea017Dao.deleteAprovacoesDocumento(idPedido);
						for (Aa30 novoUser : novasAprovacoes) {
							Ea017 aprovacao = new Ea017();
							aprovacao.setAa30(novoUser);
							aprovacao.setEa01(ea01Dao.load(idPedido));
							ea017Dao.saveOrUpdate(aprovacao);
						}
					}

					pedidosDesaprovados.add(idPedido);

					cont++;

				}

			if ((pedidosDesaprovados != null) && (pedidosDesaprovados.size() > 0))
				for (Long idPedido : pedidosDesaprovados) {

					Integer operacao = ea01Dao.findCampoIntegerById(idPedido, "ea01oper");
					if (operacao.equals(2))
						excluirDocumentosFinanceiros(ea01Dao.get(idPedido, false));

				}

			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}

	public void descancelarDocumentos(List<Long> idsDocumentos, String observacaoDesancelado, Long idUsuarioLogado) throws ThreadCanceladaException, Exception {

		Transaction transaction = null;

		try {

			transaction = openTransaction();
			transaction.beginTransaction();

			Aa30 usuarioLogado = aa30Dao.get(idUsuarioLogado, false);

			int cont = 1;
			int total = idsDocumentos != null ? idsDocumentos.size() : 0;

			if ((idsDocumentos != null) && (total > 0))
				for (Long idDocumento : idsDocumentos) {

					if (super.isCancelado())
						throw new ThreadCanceladaException();
					super.setMensagem("Descancelando documento " + cont + " de " + total);

					Ea01 documento = ea01Dao.get(idDocumento, false);
					if (documento == null)
						continue;

					documento.setEa01cancdata(null);
					documento.setAb19ByEa01cancmotivo(null);
					documento.setEa01cancobs(null);

					String ea01obs3 = documento.getEa01obs3();
					if ((observacaoDesancelado != null) && (observacaoDesancelado.length() > 0))
						if ((ea01obs3 != null) && (ea01obs3.length() > 0))
							ea01obs3 = ea01obs3 + "\n" + observacaoDesancelado;
						else
							ea01obs3 = observacaoDesancelado;

					String desancelado = "Descancelado por " + usuarioLogado.getAa30nome() + " em " + new SimpleDateFormat("dd/MM/yyyy - HH:mm").format(new Date()) + ".";
					if ((ea01obs3 != null) && (ea01obs3.length() > 0))
						ea01obs3 = ea01obs3 + "\n" + desancelado;
					else
						ea01obs3 = desancelado;

					documento.setEa01obs3(ea01obs3);

					ea01Dao.saveOrUpdate(documento);

					cont++;

				}

			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}

	/**
	 * Zera o valor do frete nos documentos de origem do conhecimento de transporte.
	 */
	public void estornarZerarValorFreteNosDocumentosOrigem(Ea01 documento) throws ThreadCanceladaException, ValidacaoException, Exception {

		Transaction transaction = null;

		try {

			if (!documento.getEa01oper().equals(0))
				return;
			if (documento.getAb18().getAb18zerarfrete().equals(0))
				return;

			ListResultSet docOrigems = ea09Dao.findIdsDocOrigemByIdConhecTransp(documento.getEa01id());
			if ((docOrigems == null) || (docOrigems.size() == 0))
				return;

			Decimal ab01valor = ab01Dao.findOneDecimalByCcp("CAMPOFRETE", "CAS");
			if (ab01valor == null)
				throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");
			Decimal ab01valor1 = ab01Dao.findOneDecimalByCcp("CAMPOFRETERED", "CAS");
			if (ab01valor1 == null)
				throw new ValidacaoException("Parâmetro CAMPOFRETERED - CAS não encontrado.");

			transaction = openTransaction();
			transaction.beginTransaction();

			for (int i = 0; i < docOrigems.size(); i++) {

				Long doc = docOrigems.getLong(i, "ea09doc");
				Integer id = docOrigems.getInteger(i, "ea09ctrl");

				ea011Dao.updateZeraValorByIdDoc(doc, id == 0 ? ab01valor.intValue() : ab01valor1.intValue());
				ea01Dao.updateZeraValorById(doc, id == 0 ? ab01valor.intValue() : ab01valor1.intValue());

			}

			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}

	/**
	 * Se o documento for a Maior Fatura da entidade, grava nela a maior fatura restante
	 * do sistema de compras ou vendas, ou zero se não houver nenhuma.
	 */
	public void ajustarMaiorFatura(Ea01 documento) throws ThreadCanceladaException, Exception {

		Transaction transaction = null;

		try {

			transaction = openTransaction();
			transaction.beginTransaction();

			Decimal pamvalor = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
			if (pamvalor == null)
				throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");

			super.setMensagem("Ajustando Maior Fatura");
			if (super.isCancelado())
				throw new ThreadCanceladaException();

			if (documento.getEa01oper().equals(0)) {

				if (documento.getEa01tipooper().equals(0)) {

					Ab80 entidade = documento.getAb80ByEa01ent();

					if (entidade.getAb80for().equals(1) && (documento.getValor(pamvalor.intValue()).compareTo(entidade.getAb80fmcpra()) == 0) && (documento.getEa01num().equals(entidade.getAb80fnfcpra())) && (documento.getEa01dtemis().equals(entidade.getAb80fdtcpra()))) {

						ListResultSet mfRS = ea01Dao.findMaiorFaturaByEntidade(documento.getEa01oper(),
						                                                       documento.getEa01tipooper(),
						                                                       documento.getEa01id(),
						                                                       entidade.getAb80id(),
						                                                       pamvalor.intValue());

						if ((mfRS != null) && (mfRS.size() > 0)) {

							entidade.setAb80fmcpra(mfRS.getDecimal(0, "valor"));
							entidade.setAb80fnfcpra(mfRS.getInteger(0, "ea01num"));
							entidade.setAb80fdtcpra(mfRS.getDate(0, "ea01dtemis"));

						} else {

							entidade.setAb80fmcpra(new Decimal(0));
							entidade.setAb80fnfcpra(null);
							entidade.setAb80fdtcpra(null);

						}

						ab80Dao.saveOrUpdate(entidade);

					}

				}

			} else if (documento.getEa01oper().equals(1)) {

				if (documento.getEa01tipooper().equals(1)) {

					Ab80 entidade = documento.getAb80ByEa01ent();

					if (entidade.getAb80cli().equals(1) && (documento.getValor(pamvalor.intValue()).compareTo(entidade.getAb80cmvda()) == 0) && (documento.getEa01num().equals(entidade.getAb80cnfvda())) && (documento.getEa01dtemis().equals(entidade.getAb80cdtvda()))) {

						ListResultSet mfRS = ea01Dao.findMaiorFaturaByEntidade(documento.getEa01oper(),
						                                                       documento.getEa01tipooper(),
						                                                       documento.getEa01id(),
						                                                       entidade.getAb80id(),
						                                                       pamvalor.intValue());

						if ((mfRS != null) && (mfRS.size() > 0)) {

							entidade.setAb80cmvda(mfRS.getDecimal(0, "valor"));
							entidade.setAb80cnfvda(mfRS.getInteger(0, "ea01num"));
							entidade.setAb80cdtvda(mfRS.getDate(0, "ea01dtemis"));

						} else {

							entidade.setAb80cmvda(new Decimal(0));
							entidade.setAb80cnfvda(null);
							entidade.setAb80cdtvda(null);

						}

						ab80Dao.saveOrUpdate(entidade);

					}

				}

			}

			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}

}
