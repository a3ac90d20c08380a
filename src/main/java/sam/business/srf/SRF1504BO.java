package sam.business.srf;

import java.util.Date;
import java.util.List;

import sam.business.kernel.ConsistenciaBO;
import sam.business.kernel.RetornoConsistencia;
import sam.business.scv.Ea01BO;
import sam.dao.cas.Aa85DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab05DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import cadastro.Ab80;
import sam.vo.srf.DocVarConsist;
import sam.vo.srf.DocVarFrete;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea10;
import sam.vo.srf.Ea101;
import sam.vo.srf.Ea1011;

/**
 * Composição de lote de pedidos
 * 
 */
public class SRF1504BO extends ProcessoMultitec {

	/**
	 * Grava um lote de pedidos a apartir das informações fornecidas pela geração
	 * de cargas, em que cada carga representará um lote.
	 * <BR>
	 * <BLOCKQUOTE>
	 * <p>
	 * 
	 * <B>Caso o parâmetro <I>calcularFrete</I> seja <I>true</I> o frete dos pedidos será
	 * calculado através dele e o campo definido como parâmetro. Os novos valores
	 * serão rateados entre os itens.
	 * </B>
	 * <p>
	 * </BLOCKQUOTE> <BR>
	 * 
	 * @param dataLote data do lote de pedidos
	 * @param cargas mapa de dados com as informações das cargas
	 * @param calcularFrete "true" para recalcular o frete dos pedidos da carga
	 * @throws ValidacaoException
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public void gravaLotePedidoCarga(Date dataLote, MultiMap cargas, boolean calcularFrete)

			throws ThreadCanceladaException, Exception, ValidacaoException {

		// Starts as null so rollback and close in the catch and finally blocks can run even when
		// opening fails.
		Transaction transaction = null;

		try {

			transaction = super.openTransaction();
			transaction.beginTransaction();

			Aa85DAO aa85DAO = RootDAO.factory.getAa85DAO();
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab05DAO ab05DAO = RootDAO.factory.getAb05DAO();
			Ab80DAO ab80DAO = RootDAO.factory.getAb80DAO();
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();

			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
			Ea10BO ea10BO = ProcessoMultitec.factory.getEa10BO();
			ConsistenciaBO consistenciaBO = ProcessoMultitec.factory.getConsistenciaBO();

			// busca a opção para obter ou não lotes de pedidos
			Decimal pedidolote = ab01DAO.findOneDecimalByCcp("PEDIDOLOTE", "SRF");
			// Only the value 1 turns on the quantity-equals-saldo option passed to
			// gravaLotePedidos.
			if (pedidolote == null)
				throw new ValidacaoException("Parâmetro PEDIDOLOTE - SRF não encontrado.");

			// busca o campo do frete do documento
			Decimal campoFrete = ab01DAO.findOneDecimalByCcp("CAMPOFRETE", "CAS");
			// CAMPOFRETE and CAMPODOCTOTAL are field indexes for the freight rateio. They are
			// required even when calcularFrete is false.
			if (campoFrete == null)
				throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");

			// busca o campo do documento
			Decimal campoDoctotal = ab01DAO.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			if (campoDoctotal == null)
				throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");

			// busca o campo de atualização para quantidade faturada
			Decimal campoQdefat = ab01DAO.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
			// CAMPOQTDEFAT selects which item field becomes the lote quantity. It is also passed
			// as the campo to gravaLotePedidos.
			if (campoQdefat == null)
				throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");

			Decimal lotetotal1 = ab01DAO.findOneDecimalByCcp("LOTETOTAL1", "SRF");
			if (lotetotal1 == null)
				throw new ValidacaoException("Parâmetro LOTETOTAL1 - SRF não encontrado.");

			Decimal lotetotal2 = ab01DAO.findOneDecimalByCcp("LOTETOTAL2", "SRF");
			if (lotetotal2 == null)
				throw new ValidacaoException("Parâmetro LOTETOTAL2 - SRF não encontrado.");

			Decimal lotetotal3 = ab01DAO.findOneDecimalByCcp("LOTETOTAL3", "SRF");
			if (lotetotal3 == null)
				throw new ValidacaoException("Parâmetro LOTETOTAL3 - SRF não encontrado.");

			// testa a data do lote
			if (dataLote == null)
				throw new ValidacaoException("A data do lote não pode ser nula.");

			// testa se as cargas foram definidas
			if (cargas == null || cargas.size() == 0)
				throw new ValidacaoException("Não há transportadoras/cargas definidas para gerar lotes de pedidos.");

			// -------------------------------------------------------------------------

			// percorre as cargas para criar lotes
			for (int i = 0; i < cargas.size(); i++) {

				// testa a thread
				if (super.isCancelado())
					throw new ThreadCanceladaException();

				// obtem a id do veículo no conjunto de pedidos
				Long aa85id = cargas.getValorLong(i, "aa85id");

				// obtem a id da transportadora no conjunto de pedidos
				Long transpId = cargas.getValorLong(i, "ab80id");

				// obtem o numero do lote
				String ea10lote = cargas.getValorString(i, "lote");

				// The lote name is mandatory. Any carga without one aborts every lote in this run.
				if (ea10lote == null)
					throw new ValidacaoException("Há carga que não teve o nome lote definido.");

				// obtem o nome do motorista
				String motorista = cargas.getValorString(i, "motorista");

				// obtem o cpf do motorista
				String cpfmot = cargas.getValorString(i, "cpfmot");

				// obtem a observação
				String obs = cargas.getValorString(i, "obs");

				// obtem a lista de ids dos pedidos
				@SuppressWarnings("unchecked")
				List<Long> ea01ids = (List) cargas.getValueAt(i, "ea01ids");

				// An empty carga fails the whole run instead of being skipped.
				if (ea01ids == null || ea01ids.size() == 0)
					throw new ValidacaoException("O lote " + ea10lote + " está sem pedidos para ser gravado.");

				// Each carga becomes its own Ea10, but every lote shares one transaction. A
				// failure in a later carga undoes the lotes already saved.
				super.setMensagem("Montando lote " + ea10lote);

				// monta a transportadora principal
				Ab80 transp = ab80DAO.get(transpId, false);

				// monta um objeto da entidade Ea10
				Ea10 lote = new Ea10();

				// obtém empresa centralizadora
				lote.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(lote.getNomeEmpCentralizadora()));

				// seta a transportadora
				lote.setAb80ByEa10transp(transp);

				// seta a transportadora de redespacho
				lote.setAb80ByEa10redespacho(null);

				// seta o frete do redespacho
				lote.setEa10despfretered(0);

				// seta o numero do lote que relacionou
				lote.setEa10lote(ea10lote);

				// seta a data do lote
				lote.setEa10data(dataLote);

				// seta o nome do motorista
				lote.setEa10motorista(motorista);

				// seta o cpf do motorista
				lote.setEa10cpfmot(cpfmot);

				// seta a observacao
				lote.setEa10obs(obs);

				// seta o tipo de frete padrao
				lote.setEa10despfrete(3);

				// seta o modo de frete
				lote.setEa10modfrete(0);

				// seta o veículo
				lote.setAa85ByEa10veiculo1(aa85DAO.load(aa85id));

				// seta o usuario
				lote.setAa30(getVariaveisDoSistema().getUsuarioLogado());

				// seta data/hora
				lote.setEa10du(MetodosDiversos.getDataUsrUltimaAlteracao());

				// seta o nivel
				lote.setEa10nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

				// seta o valor do despacho
				lote.setEa10vlrdespacho(new Decimal(0));

				// seta o valor do redespacho
				lote.setEa10vlrredespacho(new Decimal(0));

				// contador para sequencia dos pedidos
				int seqpedido = 1;

				// percorre a lista dos documentos para criar itens do lote
				for (Long ea01id : ea01ids) {

					// testa a thread
					if (super.isCancelado())
						throw new ThreadCanceladaException();

					// carrega o documento
					Ea01 ea01 = ea01DAO.get(ea01id);

					// executa as consistências do tipo de documento para a tarefa
					ListResultSet rs = ab05DAO.findByTipoAndTarefa(ea01.getAb15ByEa01tipo().getAb15id(), "SRF1504", 0);
					if (rs != null && rs.size() > 0) {

						for (int j = 0; j < rs.size(); j++) {
							Long ab05id = rs.getLong(j, "ab05id");
							String ab05codigo = rs.getString(j, "ab05codigo");
							String ab05descr = rs.getString(j, "ab05descr");
							RetornoConsistencia retornoConsistencia = new RetornoConsistencia();
							try {
								consistenciaBO.executarConsistencia(

									ab05id,
									retornoConsistencia,
									getVariaveisDoSistema().getEmpresaAtiva(),
									getVariaveisDoSistema().getUsuarioLogado(),
									ea01.getAb18(),
									ea01.getAb80ByEa01ent(),
									ea01,
									ea01.getDadosAdicionaisEa012(),
									new DocVarConsist("SRF1504", 0));
							}
							catch (ValidacaoException e) {
								throw e;
							}
							catch (Exception e) {
								throw new Exception("Erro ao executar script de consistência " + ab05codigo + " - " + ab05descr, e);
							}

							try {
								ProcessoMultitec.factory.getConsistenciaAuxiliarBO().verificarRetornoConsistencia(
									retornoConsistencia,
									ab05id,
									ab05codigo,
									ab05descr,
									ea01,
									"SRF1504");
							}
							catch (ValidacaoException e) {
								throw e;
							}
							catch (Exception e) {
								throw new Exception("Erro ao verificar retorno da consistência " + ab05codigo + " - " + ab05descr, e);
							}

						}
					}

					// Freight is recalculated only when requested and a transportadora was loaded
					// for the carga.
					if (calcularFrete && transp != null) {

						// The carga's transportadora is set as the document's despacho before
						// calculating, so the freight is computed for this carrier.
						ea01.getDadosAdicionaisEa012().setAb80ByEa012despacho(transp);

						DocVarFrete docVarFrete = ea01BO.calcularFrete(ea01, 0, new Decimal(0), new Decimal(0));
						// A zero freight leaves the document untouched. Only a positive value is
						// prorated across the items and saved.
						if (docVarFrete.getVlrdespacho().compareTo(0.0) > 0) {

							// atualiza o vlrdoc e o itcvlr dos itens (RATEIO)
							ea01BO.efetuarRateio(ea01, docVarFrete.getVlrdespacho(), campoDoctotal.intValue(), campoFrete.intValue());

							// calcula os itens do documento
							ea01BO.calcularTodosItensByDocumento(ea01, "SRF1504");

							// totaliza os item do documento
							ea01BO.totalizarItens(ea01);

							// Saved before the items are copied, so the lote uses the recalculated
							// document.
							ea01DAO.saveOrUpdate(ea01);
						}

					}
					// seta a primeira etiqueta do lote
					if (lote.getAb15() == null)
						lote.setAb15(ea01.getAb15ByEa01tipo());

					// monta um objeto da entidade Ea101
					Ea101 ea101 = new Ea101();
					ea101.setEa01(ea01);
					// Sequence numbers restart at 1 for each carga, in the order of the ea01ids
					// list. For example, three pedidos get 1, 2 and 3.
					ea101.setEa101seq(seqpedido);

					// Cria os itens
					if (ea01.getEa011s() != null && ea01.getEa011s().size() > 0) {
						for (Ea011 ea011 : ea01.getEa011s()) {

							// testa a thread
							if (super.isCancelado())
								throw new ThreadCanceladaException();

							Ea1011 ea1011 = new Ea1011();
							ea1011.setEa011(ea011);

							// copia a quantidade do campo definido em CAMPOQTDEFAT
							ea1011.setEa1011qt(ea011.getValor(campoQdefat.intValue()));

							ea101.addToEa1011s(ea1011);
						}
					}

					lote.addToEa101s(ea101);

					seqpedido++;
				}

				// chama método de gravação da entidade
				ea10BO.gravaLotePedidos(

					lote,
					pedidolote.intValue() == 1,
					campoQdefat.intValue(),
					true,
					lotetotal1.intValue(),
					lotetotal2.intValue(),
					lotetotal3.intValue(),
					"SRF1504");

			}// fim do laço for para percorrer as cargas

			// Commits once, after every carga has been saved.
			RootDAO.commit(transaction);
		}
		catch (ValidacaoException e) {
			// The two catches behave the same: roll back, then rethrow the original exception.
			RootDAO.rollback(transaction);
			throw e;
		}
		catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		}
		finally {
			RootDAO.closeSession(transaction);
		}
	}

}
