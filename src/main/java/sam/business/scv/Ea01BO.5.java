package sam.business.scv;
import java.util.Date;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc05DAO;
import sam.dao.scv.Cb061DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea018DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.scv.Cb06;
import sam.vo.scv.Cb061;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;

public class Ea01BO extends ProcessoMultitec {

	private final Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private final Ea018DAO ea018Dao = RootDAO.factory.getEa018DAO();
	private final Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();
	private final Cb061DAO cb061Dao = RootDAO.factory.getCb061DAO();
	private final Ab59DAO ab59Dao = RootDAO.factory.getAb59DAO();
	private final Ab54DAO ab54Dao = RootDAO.factory.getAb54DAO();
	private final Bc02DAO bc02Dao = RootDAO.factory.getBc02DAO();
	private final Bc05DAO bc05Dao = RootDAO.factory.getBc05DAO();

	private void baixarReservaItem(Ab50 item, Decimal quantidade, Date[] dates, Ea01 documento, Ea011 docItem, Ea0114 docItemLocal, Ab18 parametroCalculo, Long idItemDoc, int sequencia, int ultimaSequencia, MultiMap lancamentos, MultiMap sobras, Decimal indice) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			int tamanho = lancamentos.size();
			Cb06 romaneio = null;
			Ab15 tipoDoc = null;
			Integer numRomaneio = 0;
			Ab59 movCodigo = null;
			Ab54 statusItem = null;
			Integer sceRomaneio = 0;
			Ea01 docPedido = null;
			Ea011 itemDoc;
			Ab18 parametro;
			Decimal qtdRomaneio = new Decimal(0);
			Cb061 cbItem = cb061Dao.findItemRomaneioNaoFaturadoByIdItemDoc(idItemDoc);
			if (cbItem != null){
				String romTipoDoc = ab01Dao.findOneStringByCcp("ROMTIPODOC", "SCV");
				if (romTipoDoc == null)
					throw new ValidacaoException("Parâmetro ROMTIPODOC - SCV não encontrado.");
				tipoDoc = ab15Dao.findByUniqueKey(romTipoDoc);
				if (tipoDoc == null)
					throw new ValidacaoException("Tipo de documento informado no parâmetro ROMTIPODOC - SCV não encontrado.");

				romaneio = cbItem.getCb06();
				if (romaneio == null)
					throw new ValidacaoException("Não foi encontrado o romaneio referente ao item do\ndocumento(pedido) para baixar a reserva do mesmo.");
				numRomaneio = romaneio.getCb06num();

				String romResEnt = ab01Dao.findOneStringByCcp("ROMRESENT", "SCV");
				if (romResEnt == null)
					throw new ValidacaoException("Parâmetro ROMRESENT - SCV não encontrado.");
				movCodigo = ab59Dao.findByUniqueKey(romResEnt);

				String romResStat = ab01Dao.findOneStringByCcp("ROMRESSTAT", "SCV");
				if (romResStat == null)
					throw new ValidacaoException("Parâmetro ROMRESSTAT - SCV não encontrado.");
				statusItem = ab54Dao.findByUniqueKey(romResStat);

				sceRomaneio = romaneio.getCb06sce();
				qtdRomaneio = cbItem.getCb061qt();
			} else {
				itemDoc = ea011Dao.get(idItemDoc, false);
				if (itemDoc == null)
					throw new ValidacaoException("Não foi encontrado o item do documento(pedido) para baixar a reserva do mesmo.");

				docPedido = itemDoc.getEa01ByEa011doc();
				if (docPedido == null)
					throw new ValidacaoException("Não foi encontrado o documento referente ao item do\ndocumento(pedido) para baixar a reserva do mesmo.");

				tipoDoc = docPedido.getAb15ByEa01tipo();
				numRomaneio = docPedido.getEa01num();

				parametro = docPedido.getAb18();
				if (parametro == null)
					throw new ValidacaoException("Não foi encontrado o parâmetro de cálculo do documento\nreferente ao item do documento(pedido) para baixar a reserva do mesmo.");

				movCodigo = parametro.getAb59ByAb18codmove();
				statusItem = parametro.getAb54ByAb18state();
				sceRomaneio = docPedido.getEa01sce();
				qtdRomaneio = itemDoc.getValor(indice.intValue()).subtract(ea018Dao.findSomaAtendimentosByItemForaItemDoc(itemDoc.getEa011id(), indice.intValue(), docItem.getEa011id()));

				if (qtdRomaneio.compareTo(0.0) < 0)
					qtdRomaneio = new Decimal(0);
			}

			if (sceRomaneio.equals(1)) {
				super.setMensagem("Baixando Reserva do item " + item.getAb50codigo());
				Long localId = docItemLocal == null
						? docItem != null ? docItem.getAb19ByEa011local() != null ? docItem.getAb19ByEa011local().getAb19id() : null : null
						: docItemLocal.getAb19() != null ? docItemLocal.getAb19().getAb19id() : null;
				String lote = docItemLocal == null ? docItem != null ? docItem.getEa011lote() : null : docItemLocal.getEa0114lote();
				String serie = docItemLocal == null ? docItem != null ? docItem.getEa011serie() : null : docItemLocal.getEa0114serie();
				boolean baixouAlgum = false;
				int posSobra = 0;

				ListResultSet reservas = bc02Dao.findLancamentosByIdItemAndCodMovAndStatusLocalLoteSerieAndTipoAndNumAndEntidadeAndEcfSerie(item.getAb50id(),
						movCodigo != null ? movCodigo.getAb59id() : null, statusItem != null ? statusItem.getAb54id() : null, localId, lote, serie,
						tipoDoc != null ? tipoDoc.getAb15id() : null, numRomaneio,
						documento.getAb80ByEa01ent() != null ? documento.getAb80ByEa01ent().getAb80id() : null, "0");
				if (reservas != null && reservas.size() > 0) {

					for (int k=0; k<reservas.size(); k++) {

						if (quantidade.compareTo(0.0) != 0) {

							Decimal saldoReserva = reservas.getDecimal(k, "bc02qt").subtract(reservas.getDecimal(k, "bc02resBx"));
							if (saldoReserva.compareTo(0.0) != 0) {
								Decimal qtdBaixada = new Decimal(0);
								Decimal sobra;
								if (quantidade.compareTo(saldoReserva) >= 0) {
									qtdBaixada = saldoReserva;
									quantidade = quantidade.subtract(qtdBaixada);
								} else {
									qtdBaixada = quantidade;
									quantidade = new Decimal(0);
								}
								sobra = saldoReserva.subtract(qtdBaixada);
								qtdRomaneio = qtdRomaneio.subtract(qtdBaixada);

								lancamentos.addRow();

								lancamentos.setValueAt(item.getAb50mps().equals(0) ? dates[0] : dates[1], tamanho, "dataLancamento");
								lancamentos.setValueAt(item, tamanho, "bc02Item");
								lancamentos.setValueAt(documento.getEa01dtemis(), tamanho, "dataEmissao");
								lancamentos.setValueAt(documento.getEa01ecfserie(), tamanho, "bc02ecfserie");
								lancamentos.setValueAt(reservas.getLong(k, "bc02cc"), tamanho, "bc02cc");
								lancamentos.setValueAt(tipoDoc.getAb15id(), tamanho, "bc02tipoped");
								lancamentos.setValueAt(numRomaneio, tamanho, "bc02numped");
								lancamentos.setValueAt(reservas.getLong(k, "bc02un"), tamanho, "bc02un");

								lancamentos.setValueAt(parametroCalculo.getAb59ByAb18codmovb().getAb59id(), tamanho, "bc02CodMovSaida");
								lancamentos.setValueAt(reservas.getLong(k, "bc02stat"), tamanho, "bc02statSaida");
								lancamentos.setValueAt(reservas.getLong(k, "bc02local"), tamanho, "bc02LocalSaida");
								lancamentos.setValueAt(reservas.getString(k, "bc02lote"), tamanho, "bc02loteSaida");
								lancamentos.setValueAt(reservas.getString(k, "bc02serie"), tamanho, "bc02serieSaida");
								lancamentos.setValueAt(documento.getAb15ByEa01tipo().getAb15id(), tamanho, "bc02tipoDocSaida");
								lancamentos.setValueAt(documento.getEa01num(), tamanho, "bc02numDocSaida");
								lancamentos.setValueAt(documento.getAb80ByEa01ent().getAb80id(), tamanho, "bc02entSaida");
								lancamentos.setValueAt(null, tamanho, "bc02tipoDoc3");
								lancamentos.setValueAt(0, tamanho, "bc02numDoc3");
								lancamentos.setValueAt(null, tamanho, "bc02ent3");
								lancamentos.setValueAt(qtdBaixada, tamanho, "quantidade");

								if (docPedido != null) {
									if (docPedido.getEa01pedatend().equals(2) && quantidade.compareTo(0.0) > 0 && sobra.compareTo(0.0) > 0) {
										super.setMensagem("Transferindo sobras das reservas do item " + item.getAb50codigo());
										int tamanhoSobras = sobras.size();
										sobras.addRow();
										sobras.setValueAt(item.getAb50mps().equals(0) ? dates[0] : dates[1], tamanhoSobras, "dataLancamento");
										sobras.setValueAt(item, tamanhoSobras, "bc02Item");
										sobras.setValueAt(documento.getEa01dtemis(), tamanhoSobras, "dataEmissao");
										sobras.setValueAt(documento.getAb15ByEa01tipo().getAb15id(), tamanhoSobras, "bc02tipoDoc");
										sobras.setValueAt(documento.getEa01num(), tamanhoSobras, "bc02numDoc");
										sobras.setValueAt(documento.getAb80ByEa01ent().getAb80id(), tamanhoSobras, "bc02ent");
										sobras.setValueAt(documento.getEa01ecfserie(), tamanhoSobras, "bc02ecfserie");

										sobras.setValueAt(reservas.getLong(k, "bc02cc"), tamanhoSobras, "bc02cc");
										sobras.setValueAt(reservas.getLong(k, "bc02un"), tamanhoSobras, "bc02un");
										sobras.setValueAt(tipoDoc.getAb15id(), tamanhoSobras, "bc02tipoped");
										sobras.setValueAt(numRomaneio, tamanhoSobras, "bc02numped");

										if (parametroCalculo.getAb59ByAb18codmovs() == null)
											throw new ValidacaoException("Necessário informar o cód. de mov. de saída no Parâmetro de Cálculo.");
										sobras.setValueAt(parametroCalculo.getAb59ByAb18codmovs().getAb59id(), tamanhoSobras, "bc02CodMovSaida");
										sobras.setValueAt(reservas.getLong(k, "bc02stat"), tamanhoSobras, "bc02statSaida");
										sobras.setValueAt(reservas.getLong(k, "bc02local"), tamanhoSobras, "bc02LocalSaida");
										sobras.setValueAt(reservas.getString(k, "bc02lote"), tamanhoSobras, "bc02loteSaida");
										sobras.setValueAt(reservas.getString(k, "bc02serie"), tamanhoSobras, "bc02serieSaida");
										sobras.setValueAt(null, tamanhoSobras, "bc02tipoDoc3Saida");
										sobras.setValueAt(0, tamanhoSobras, "bc02numDoc3Saida");
										sobras.setValueAt(null, tamanhoSobras, "bc02ent3Saida");

										if (parametroCalculo.getAb59ByAb18codmove() == null)
											throw new ValidacaoException("Necessário informar o cód. de mov. de entrada no Parâmetro de Cálculo.");
										if (parametroCalculo.getAb54ByAb18stater() == null)
											throw new ValidacaoException("Necessário informar o status de estorno de entrada no Parâmetro de Cálculo.");
										sobras.setValueAt(parametroCalculo.getAb59ByAb18codmove().getAb59id(), tamanhoSobras, "bc02CodMovEntrada");
										sobras.setValueAt(parametroCalculo.getAb54ByAb18stater().getAb54id(), tamanhoSobras, "bc02statEntrada");
										sobras.setValueAt(reservas.getLong(k, "bc02local"), tamanhoSobras, "bc02LocalEntrada");
										sobras.setValueAt(reservas.getString(k, "bc02lote"), tamanhoSobras, "bc02loteEntrada");
										sobras.setValueAt(reservas.getString(k, "bc02serie"), tamanhoSobras, "bc02serieEntrada");
										sobras.setValueAt(null, tamanhoSobras, "bc02tipoDoc3Entrada");
										sobras.setValueAt(0, tamanhoSobras, "bc02numDoc3Entrada");
										sobras.setValueAt(null, tamanhoSobras, "bc02ent3Entrada");

										sobras.setValueAt(sobra, tamanhoSobras, "quantidade");
										qtdBaixada = qtdBaixada.sum(sobra);
									}
								}

								Long idBc02 = reservas.getLong(k, "bc02id");
								bc02Dao.updateAcumulaValorInBc02resbx(idBc02, qtdBaixada);
								tamanho = lancamentos.size();
								baixouAlgum = true;
							}
						} else {
							if (qtdRomaneio.compareTo(0.0) > 0) {
								posSobra = k;
							}
							break;
						}
					}

					if (docPedido != null) {
						if (docPedido.getEa01pedatend().equals(2) && posSobra > 0 && posSobra < reservas.size() && sequencia == ultimaSequencia) {
							super.setMensagem("Transferindo sobras das reservas do item " + item.getAb50codigo());
							for (int m = posSobra; m < reservas.size(); m++) {
								Decimal saldoReserva = reservas.getDecimal(m, "bc02qt").subtract(reservas.getDecimal(m, "bc02resBx"));
								if (saldoReserva.compareTo(0.0) != 0) {
									int tamanhoSobras = sobras.size();
									sobras.addRow();
									sobras.setValueAt(item.getAb50mps().equals(0) ? dates[0] : dates[1], tamanhoSobras, "dataLancamento");
									sobras.setValueAt(item, tamanhoSobras, "bc02Item");
									sobras.setValueAt(documento.getEa01dtemis(), tamanhoSobras, "dataEmissao");
									sobras.setValueAt(documento.getAb15ByEa01tipo().getAb15id(), tamanhoSobras, "bc02tipoDoc");
									sobras.setValueAt(documento.getEa01num(), tamanhoSobras, "bc02numDoc");
									sobras.setValueAt(documento.getAb80ByEa01ent().getAb80id(), tamanhoSobras, "bc02ent");
									sobras.setValueAt(documento.getEa01ecfserie(), tamanhoSobras, "bc02ecfserie");

									sobras.setValueAt(reservas.getLong(m, "bc02cc"), tamanhoSobras, "bc02cc");
									sobras.setValueAt(reservas.getLong(m, "bc02un"), tamanhoSobras, "bc02un");
									sobras.setValueAt(tipoDoc.getAb15id(), tamanhoSobras, "bc02tipoped");
									sobras.setValueAt(numRomaneio, tamanhoSobras, "bc02numped");

									if (parametroCalculo.getAb59ByAb18codmovs() == null)
										throw new ValidacaoException("Necessário informar o cód. de mov. de saída no Parâmetro de Cálculo.");
									sobras.setValueAt(parametroCalculo.getAb59ByAb18codmovs().getAb59id(), tamanhoSobras, "bc02CodMovSaida");
									sobras.setValueAt(reservas.getLong(m, "bc02stat"), tamanhoSobras, "bc02statSaida");
									sobras.setValueAt(reservas.getLong(m, "bc02local"), tamanhoSobras, "bc02LocalSaida");
									sobras.setValueAt(reservas.getString(m, "bc02lote"), tamanhoSobras, "bc02loteSaida");
									sobras.setValueAt(reservas.getString(m, "bc02serie"), tamanhoSobras, "bc02serieSaida");
									sobras.setValueAt(null, tamanhoSobras, "bc02tipoDoc3Saida");
									sobras.setValueAt(0, tamanhoSobras, "bc02numDoc3Saida");
									sobras.setValueAt(null, tamanhoSobras, "bc02ent3Saida");

									if (parametroCalculo.getAb59ByAb18codmove() == null)
										throw new ValidacaoException("Necessário informar o cód. de mov. de entrada no Parâmetro de Cálculo.");
									if (parametroCalculo.getAb54ByAb18stater() == null)
										throw new ValidacaoException("Necessário informar o status de estorno de entrada no Parâmetro de Cálculo.");
									sobras.setValueAt(parametroCalculo.getAb59ByAb18codmove().getAb59id(), tamanhoSobras, "bc02CodMovEntrada");
									sobras.setValueAt(parametroCalculo.getAb54ByAb18stater().getAb54id(), tamanhoSobras, "bc02statEntrada");
									sobras.setValueAt(reservas.getLong(m, "bc02local"), tamanhoSobras, "bc02LocalEntrada");
									sobras.setValueAt(reservas.getString(m, "bc02lote"), tamanhoSobras, "bc02loteEntrada");
									sobras.setValueAt(reservas.getString(m, "bc02serie"), tamanhoSobras, "bc02serieEntrada");
									sobras.setValueAt(null, tamanhoSobras, "bc02tipoDoc3Entrada");
									sobras.setValueAt(0, tamanhoSobras, "bc02numDoc3Entrada");
									sobras.setValueAt(null, tamanhoSobras, "bc02ent3Entrada");

									sobras.setValueAt(saldoReserva, tamanhoSobras, "quantidade");

									Long idBc02 = reservas.getLong(m, "bc02id");
									bc02Dao.updateAcumulaValorInBc02resbx(idBc02, saldoReserva);
								}
							}
						}
					}
				}

				if (docPedido != null) {
					if ((docPedido.getEa01pedatend().equals(2) && sequencia == ultimaSequencia) || !baixouAlgum) {
						Integer qtdPreReserva = bc05Dao.findCountByTipoAndNum(docPedido.getAb15ByEa01tipo().getAb15id(), docPedido.getEa01num());
						if (qtdPreReserva != null && qtdPreReserva.compareTo(0) > 0) {
							throw new ValidacaoException("Não é possível faturar o pedido "+ docPedido.getEa01num() + " pois o mesmo possui " + qtdPreReserva + " registros na pré-reserva que precisam ser compensados ou excluídos.");
						}
					}
				}
			}
			if (quantidade.compareTo(0.0) > 0) {
				baixarItem(item, quantidade, dates, documento, docItem,docItemLocal, parametroCalculo, lancamentos);
			}
		} catch (Exception e) {
			throw e;
		}
	}

}
