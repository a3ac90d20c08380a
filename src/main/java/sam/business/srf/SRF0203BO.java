/*
 * Splits amounts across document items and records an industrialization return.
 * distribuirPelaQuantidade divides each value among document items in proportion to their
 * quantities. distribuirPelaComposicaoFormula matches returned item quantities against the
 * components exploded from each document item's formula, then against a secondary balance pool.
 * gravarRetornoIndustrializacao runs in one transaction: it groups the returned rows into Ea014
 * lines, builds the CFOP list and return total, and optionally creates a fiscal entry. It then
 * posts outgoing stock entries and optional value-complement entries, recalculates balances and
 * saves the document. Each method reports progress through setMensagem and checks isCancelado
 * inside its loops, throwing ThreadCanceladaException when it is set.
 */
package sam.business.srf;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.business.cgs.Ab59BO;
import sam.business.cgs.Ab76BO;
import sam.business.sce.Bc02BO;
import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab10DAO;
import sam.dao.cgs.Ab13DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab16DAO;
import sam.dao.cgs.Ab17DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.vo.sce.Bc02;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea014;

/**
 * Inherits from ProcessoMultitec the progress message, cancellation flag, thread control,
 * transaction opening and system variables that every method below relies on.
 */
public class SRF0203BO extends ProcessoMultitec {

	/**
	 * Returns a matrix with one row per value in valoresDistribuir and one column per document
	 * quantity. Each row sums exactly to its value because the last column takes the remainder.
	 * Example: quantities 1 and 2 (total 3) with value 10 give 10×(1/3) rounded to 3.333333 for
	 * the first column and 10−3.333333 = 6.666667 for the last.
	 */
	public Decimal[][] distribuirPelaQuantidade(List<Decimal> quantidadeItensDoc, List<Decimal> valoresDistribuir) throws  Exception, ValidacaoException, ThreadCanceladaException {
		int columnCountItensRet = valoresDistribuir.size();
		// An empty value list or an empty quantity list is rejected before any work, so the matrix
		// always has at least one row and one column.
		if (columnCountItensRet <= 0) {
			throw new ValidacaoException("Não há itens retornados para ser distribuído pela quantidade.");
		}
		int columnCountItensDoc = quantidadeItensDoc.size();
		if (columnCountItensDoc <= 0) {
			throw new ValidacaoException("Não há itens do documento para ser distribuído pela quantidade");
		}

		super.setMensagem("Distribuindo pela quantidade");

		Decimal[][] resultado = new Decimal[columnCountItensRet][columnCountItensDoc];

		Decimal totalQuantidadeItensDoc = new Decimal(0);

		for (Decimal quantidadeItemDoc : quantidadeItensDoc) {
			totalQuantidadeItensDoc = totalQuantidadeItensDoc.sum(quantidadeItemDoc);
		}

		// A zero or negative total is replaced by 1 so the division cannot fail. For example,
		// all-zero quantities then give 0 to every column but the last, which receives the whole
		// value.
		if (totalQuantidadeItensDoc.compareTo(0.0) <= 0) {
			totalQuantidadeItensDoc = new Decimal(1);
		}

		for (int i = 0; i < columnCountItensRet; i++) {
			if (super.isCancelado()) {
				throw new ThreadCanceladaException();
			}
			Decimal valorParaDistruibuir = valoresDistribuir.get(i);
			Decimal totalDistribuido = new Decimal(0);
			for (int j = 0; j < columnCountItensDoc; j++) {
				Decimal quantidadeItemDoc = quantidadeItensDoc.get(j);
				// The proportion is kept at Scale.ROUND_34 so that precision is lost only at the
				// 6-place rounding below.
				Decimal proporcao = quantidadeItemDoc.divide(totalQuantidadeItensDoc, Scale.ROUND_34);
				Decimal valorDistribuido = new Decimal(0);
				// Only the non-final columns are rounded, to 6 decimal places. The final column
				// absorbs the accumulated rounding difference, so the row total never drifts from
				// the original value.
				if((j+1) != columnCountItensDoc) {
					valorDistribuido = valorParaDistruibuir.multiply(proporcao).round(6);
				}
				else {
					valorDistribuido = valorParaDistruibuir.subtract(totalDistribuido);
				}
					
				resultado[i][j] = valorDistribuido;
				totalDistribuido = totalDistribuido.sum(valorDistribuido);
			}
		}

		return resultado;
	}

	/**
	 * Returns a matrix [returned row][document row] of matched quantities. itensDoc rows must
	 * provide "formula", "quantidade" and "ab50id", and itensRet rows must provide "ab50id" and
	 * "quantidade". Returned quantity with nowhere to match is left out of the matrix rather than
	 * reported.
	 */
	public Decimal[][] distribuirPelaComposicaoFormula(MultiMap itensDoc, MultiMap itensRet) throws Exception,
			ValidacaoException, ThreadCanceladaException {

		Ab76BO ab76BO = ProcessoMultitec.factory.getAb76BO();
		ab76BO.setControleThread(getControleThread());

		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		// QTDECQTDES gives the number of decimal places used when rounding the balance quantities
		// built below. Without it the method stops with a validation error.
		Decimal mQtdeCasasDec = ab01DAO.findOneDecimalByCcp("QTDECQTDES", "AB01");
		if (mQtdeCasasDec == null) {
			throw new ValidacaoException("Parâmetro QTDECQTDES - AB01 não encontrado.");
		}

		int linhasItemRetorno = itensRet.size();
		if (linhasItemRetorno <= 0) {
			throw new ValidacaoException("Não há itens retornados para ser distribuído pela composição.");
		}
		int linhasItemDoc = itensDoc.size();
		if (linhasItemDoc <= 0) {
			throw new ValidacaoException("Não há itens do documento para ser distribuído pela composição.");
		}

		// inicializa o match de retorno
		super.setMensagem("Distribuindo pela composição/fórmula");
		// Every cell is assigned during the first matching pass, so the second pass can add to
		// cells without meeting nulls.
		Decimal[][] resultado = new Decimal[linhasItemRetorno][linhasItemDoc];

		// Verifica que tipo de documentos tem composição
		Map[] mapsItemDoc = new Map[linhasItemDoc];
		Map[] mapsItemDocSaldo = new Map[linhasItemDoc];
		for (int indexItemDoc = 0; indexItemDoc < linhasItemDoc; indexItemDoc++) {
			if (super.isCancelado()) {
				throw new ThreadCanceladaException();
			}

			Map<Long, Decimal> mapTemp = new HashMap<Long, Decimal>();
			Map<Long, Map<Long, Decimal>> mapTempSaldo = new HashMap<Long, Map<Long, Decimal>>();
			// verifica se tem formula e se tem explode quantidades por formula mascarada
			Integer ab03id = itensDoc.getValorInteger(indexItemDoc, "formula");
			// Only document items with a positive formula id are exploded. The others keep empty
			// maps and therefore contribute zero to every returned item.
			if (ab03id.compareTo(0) > 0) {
				Decimal qtdeUsada = itensDoc.getValorDecimal(indexItemDoc, "quantidade");
				// The explosion fills mapTemp with component ab50id to quantity, and mapTempSaldo
				// with component ab50id to a map of further item ids. The values in that inner map
				// are multiplied by the component quantity further down.
				ab76BO.explodirComposicaoListaComponentes(itensDoc.getValorLong(indexItemDoc, "ab50id"), ab03id, qtdeUsada,
						mapTemp, mapTempSaldo, true, false, true);
			}
			mapsItemDoc[indexItemDoc] = mapTemp;
			mapsItemDocSaldo[indexItemDoc] = mapTempSaldo;

		}

		// coloca em um match temporario
		Map<Long, Decimal[]> mapItemRetorno = new HashMap<Long, Decimal[]>();
		// Both maps are keyed by returned ab50id and hold one available quantity per document
		// item. The matching loop writes back into these arrays, so returned rows with the same
		// item draw from one shrinking pool.
		Map<Long, Decimal[]> mapItemRetornoSaldo = new HashMap<Long, Decimal[]>();
		for (int linhaAtual = 0; linhaAtual < linhasItemRetorno; linhaAtual++) {
			if (super.isCancelado()) {
				throw new ThreadCanceladaException();
			}

			Long itemRet = itensRet.getValorLong(linhaAtual, "ab50id");
			// Availability is built once per distinct returned item. Later rows of the same item
			// reuse the array already stored.
			if (!mapItemRetorno.containsKey(itemRet)) {
				Decimal[] mapComponenteDistribuido = new Decimal[linhasItemDoc];

				// percorre todos os indices do documento para identificar se possui o valor do item do retorno
				for (int indexItemDoc = 0; indexItemDoc < linhasItemDoc; indexItemDoc++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}

					/* informa no match o quanto de item configurado no documento possui o item retorno */
					Map<Long, Decimal> mapComponentesItemDoc = mapsItemDoc[indexItemDoc];
					Map<Long, Map<Long, Decimal>> mapComponentesSaldoItemDoc = mapsItemDocSaldo[indexItemDoc];
					Decimal valorComponente = new Decimal(0);
					// A document item whose explosion does not contain the returned item offers
					// zero for it.
					if (mapComponentesItemDoc.containsKey(itemRet)) {
						valorComponente = mapComponentesItemDoc.get(itemRet);
					}
					mapComponenteDistribuido[indexItemDoc] = valorComponente;

					// verifica se o saldo possui capacidade de decompor até o item retorno e informa isso num match temporário para distribuição posterior
					if (mapItemRetorno.isEmpty())
					for (Long itemDoc : mapComponentesSaldoItemDoc.keySet()) {
						// The component quantity is read with the same key as the balance entry,
						// so each inner factor is scaled by how much of that component the
						// document item uses.
						Decimal qtdeComponente = mapComponentesItemDoc.get(itemDoc);
						Map<Long, Decimal> componenteSaldo = mapComponentesSaldoItemDoc.get(itemDoc);
						if (componenteSaldo != null && componenteSaldo.size() > 0) {
							for (Long saldoItemRet : componenteSaldo.keySet()) {
								// Example: component quantity 2.5 and factor 4 give 10, which is
								// then rounded to the QTDECQTDES places.
								Decimal qtdeUtilizada = qtdeComponente.multiply(componenteSaldo.get(saldoItemRet));
								qtdeUtilizada = qtdeUtilizada.round(mQtdeCasasDec.intValue());

								Decimal[] mapItemRetornoSaldoArr = null;
								// The first contribution for a returned item creates a zero-filled
								// array so the sum below always has a starting value.
								if (!mapItemRetornoSaldo.containsKey(saldoItemRet)) {
									mapItemRetornoSaldoArr = new Decimal[linhasItemDoc];
									for (int i = 0; i < linhasItemDoc; i++) {
										mapItemRetornoSaldoArr[i] = new Decimal(0);
									}
								} else {
									mapItemRetornoSaldoArr = mapItemRetornoSaldo.get(saldoItemRet);
								}
								// The balance pool is keyed only by returned item and summed
								// across document items. It is built only while the first
								// ab50id is processed, so each contribution is added once.
								mapItemRetornoSaldoArr[indexItemDoc] = mapItemRetornoSaldoArr[indexItemDoc].sum(qtdeUtilizada);

								mapItemRetornoSaldo.put(saldoItemRet, mapItemRetornoSaldoArr);
							}

						}
					}

				}
				// Stored only after every document item was scanned, so the array is complete
				// before any matching begins.
				mapItemRetorno.put(itemRet, mapComponenteDistribuido);
			}
		}

		// tenta casar o item retorno com o que está contido na composição/fórmula
		for (int linhaAtual = 0; linhaAtual < linhasItemRetorno; linhaAtual++) {
			if (super.isCancelado()) {
				throw new ThreadCanceladaException();
			}

			// Returned rows are matched in order, and each row fills document items left to right.
			// Example: availability [5,3] and a row needing 6 give [5,1] and leave [0,2]. A
			// following row of the same item needing 4 gets [0,2], and its remaining 2 goes to the
			// balance pass.
			Long itemRetId = itensRet.getValorLong(linhaAtual, "ab50id");

			Decimal quantCasar = itensRet.getValorDecimal(linhaAtual, "quantidade");
			Decimal[] componentesMatchTemp = mapItemRetorno.get(itemRetId);
			for (int indexItem = 0; indexItem < linhasItemDoc; indexItem++) {
				if (super.isCancelado()) {
					// ao cancelar
					throw new ThreadCanceladaException();
				}

				Decimal quantCasada = new Decimal(0);
				// This reads the shared array. Writing the reduced amount back at the end of the
				// branch is what makes later rows of the same item see less.
				Decimal quantOrigem = componentesMatchTemp[indexItem];
				// Nothing is matched when either side is zero or negative, and the cell still
				// receives 0.
				if (quantOrigem.compareTo(0.0) > 0 && quantCasar.compareTo(0.0) > 0) {
					// quando quantidade para casar <= quantidade disponível na
					// origem
					if (quantOrigem.compareTo(quantCasar) >= 0) {
						quantCasada = quantCasar;
						quantOrigem = quantOrigem.subtract(quantCasar);
						quantCasar = new Decimal(0);
					}
					// quando quantidade para casar > quantidade disponível na
					// origem
					else {
						quantCasada = quantOrigem;
						quantCasar = quantCasar.subtract(quantOrigem);
						quantOrigem = new Decimal(0);
					}
					componentesMatchTemp[indexItem] = quantOrigem;

				}
				resultado[linhaAtual][indexItem] = quantCasada;
			}

			// caso tenha sobrado quantidade para ser casada
			if (quantCasar.compareTo(0.0) > 0) {
				// tenta recuperar usar o saldo no match para os componentes
				// contidos no retorno original
				Decimal[] componentesMatchTempSaldo = mapItemRetornoSaldo.get(itemRetId);
				// The loop does not run when the returned item has no balance array. The leftover
				// quantity is then simply not placed in the matrix.
				for (int indexItem = 0; indexItem < linhasItemDoc && componentesMatchTempSaldo != null; indexItem++) {
					if (super.isCancelado()) {
						// ao cancelar
						throw new ThreadCanceladaException();
					}

					Decimal quantCasada = new Decimal(0);
					Decimal quantOrigem = componentesMatchTempSaldo[indexItem];
					if (quantOrigem.compareTo(0.0) > 0 && quantCasar.compareTo(0.0) > 0) {
						// quando quantidade para casar <= quantidade disponível
						// na origem
						if (quantOrigem.compareTo(quantCasar) >= 0) {
							quantCasada = quantCasar;
							quantOrigem = quantOrigem.subtract(quantCasar);
							quantCasar = new Decimal(0);
						}
						// quando quantidade para casar > quantidade disponível
						// na origem
						else {
							quantCasada = quantOrigem;
							quantCasar = quantCasar.subtract(quantOrigem);
							quantOrigem = new Decimal(0);
						}
						componentesMatchTempSaldo[indexItem] = quantOrigem;

					}
					// Balance matches are added on top of the first-pass amount in the same cell
					// rather than replacing it.
					resultado[linhaAtual][indexItem] = resultado[linhaAtual][indexItem].sum(quantCasada);

				}

			}

		}

		return resultado;
	}

	@SuppressWarnings("boxing")
	// Rotina de gravação do documento de retorno de industrialização
	// Recebe por parâmetro: - Objeto da entidade Ea01 completamente instanciado, com todas as propriedades alimentadas, exceto Ea01cfop, que é
	// alimentada durante a execução da rotina;
	// - MultiMap de itens retornados, alimentados a partir do grid;
	// - List com identificadores dos itens do documento original (para complemento de valor)
	// - MultiMap de itens pertencentes ao documento original (para complemento de valor)
	public void gravarRetornoIndustrializacao(Ea01 documento, MultiMap itensRet, List<Long> itensDoc, MultiMap itensDocAgrupados)
			throws ThreadCanceladaException, Exception, ValidacaoException {

		// Holds the transaction opened below. It is committed only after the document is saved,
		// and any exception rolls it back and is rethrown.
		Transaction trans = null;
		try {
			// DAOs
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			Ab15DAO ab15DAO = RootDAO.factory.getAb15DAO();
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
			Ab54DAO ab54DAO = RootDAO.factory.getAb54DAO();
			Ab19DAO ab19DAO = RootDAO.factory.getAb19DAO();
			Ab13DAO ab13DAO = RootDAO.factory.getAb13DAO();
			Ab17DAO ab17DAO = RootDAO.factory.getAb17DAO();
			Ab16DAO ab16DAO = RootDAO.factory.getAb16DAO();
			Ab80DAO ab80DAO = RootDAO.factory.getAb80DAO();
			Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
			Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
			Ab10DAO ab10DAO = RootDAO.factory.getAb10DAO();

			Ab59BO ab59BO = ProcessoMultitec.factory.getAb59BO();
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
			// The helper BOs receive this process's thread control so that their work follows the
			// same control as this run.
			bc02BO.setControleThread(getControleThread());

			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
			ea01BO.setControleThread(getControleThread());

			// All reads and writes after this point belong to the one transaction, so a failure in
			// any step undoes the entries already posted.
			trans = openTransaction();
			trans.beginTransaction();

			super.setMensagem("Verificando parâmetros");

			// Parâmetros necessários para gravação dos lançamentos de estoque
			Decimal mCampoDocQtde = ab01DAO.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
			if (mCampoDocQtde == null) {
				throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
			}
			Decimal mCampoQtdeSce = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (mCampoQtdeSce == null) {
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			}
			Decimal mCampoDocUnit = ab01DAO.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			if (mCampoDocUnit == null) {
				throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
			}
			Decimal mCampoDocTotal = ab01DAO.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			if (mCampoDocTotal == null) {
				throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
			}
			Decimal mOpcVlrRetEntrada = ab01DAO.findOneDecimalByCcp("OPCCOMPLEMVLRRETENTRADA", "SRF");
			if (mOpcVlrRetEntrada == null) {
				throw new ValidacaoException("Parâmetro OPCCOMPLEMVLRRETENTRADA - SRF não encontrado.");
			}

			super.setMensagem("Agrupando lançamentos itens a retornar por item, tipo do documento, número, entidade, cfop e unitário");
			// Collects bc03id values to reject a stored balance that is returned twice.
			Set<Long> idsSaldoRetornados = new HashSet<Long>();

			// cria a lista de Ea014 a preencher
			MultiKeyMap mapEa014 = new MultiKeyMap(
					"baseRetornoSaida, quantidade, unitario, total, data, saldo, ab13id, ab17id, ab16id, ab19idDipamb, ab19idCsticms, obsRet, ab10id, codenqlegal, ab19idNatoper, ab19idCstipi, ab19idCstpis, ab19idCstcofins,"
							+ " ab19idCsosn, motdeso, lote, serie");
			// percorre os itens a retornar para alimentar a coleção de Ea014
			if (itensRet != null && itensRet.size() > 0) {
				// Rows are merged into one Ea014 per BaseRetorno key, which is built from the nine
				// values passed to its constructor. Only rows equal in all of them merge.
				for (int indexRet = 0; indexRet < itensRet.size(); indexRet++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}

					Long ab50Id = itensRet.getValorLong(indexRet, "ab50id");
					Long tipoId = itensRet.getValorLong(indexRet, "bc032tipo");
					Integer numero = itensRet.getValorInteger(indexRet, "numero");
					Decimal quantidade = itensRet.getValorDecimal(indexRet, "quantidade");
					Decimal unitario = itensRet.getValorDecimal(indexRet, "unitario");
					Decimal total = itensRet.getValorDecimal(indexRet, "total");
					Date data = itensRet.getValorDate(indexRet, "data");
					Long bc03id = itensRet.getValorLong(indexRet, "bc03id");
					Long ab13id = itensRet.getValorLong(indexRet, "ab13id");
					Long ab17id = itensRet.getValorLong(indexRet, "ab17id");
					Long ab16id = itensRet.getValorLong(indexRet, "ab16id");
					Long ab19idDipamb = itensRet.getValorLong(indexRet, "ab19idDipamb");
					Long ab19idCsticms = itensRet.getValorLong(indexRet, "ab19idCsticms");
					String obsRet = itensRet.getValorString(indexRet, "obsRet");
					Long ab10id = itensRet.getValorLong(indexRet, "ab10id");
					String codenqlegal = itensRet.getValorString(indexRet, "codenqlegal");
					Long ab19idNatoper = itensRet.getValorLong(indexRet, "ab19idNatoper");				
					Long ab19idCstipi = itensRet.getValorLong(indexRet, "ab19idCstipi");
					Long ab19idCstpis = itensRet.getValorLong(indexRet, "ab19idCstpis");
					Long ab19idCstcofins = itensRet.getValorLong(indexRet, "ab19idCstcofins");
					Long ab19idCsosn = itensRet.getValorLong(indexRet, "ab19idCsosn");
					Long ab15id = itensRet.getValorLong(indexRet, "bc032ent");
					Integer motdeso = itensRet.getValorInteger(indexRet, "motdeso");
					String lote = itensRet.getValorString(indexRet, "lote");
					String serie = itensRet.getValorString(indexRet, "serie");

					// alimentar linha da lista de Ea014 para o novo item
					Ea014 vEA014LinhaAtualOrigem = new Ea014();
					Ea014.BaseRetorno baseRetorno = vEA014LinhaAtualOrigem.new BaseRetorno(ab50Id, tipoId, numero, ab13id, unitario, ab10id, ab15id, lote, serie);
					// The first row of a group supplies every column. Saldo starts at 0 and is
					// recalculated from stock near the end.
					if (!mapEa014.containsKey(baseRetorno)) {
						mapEa014.put(baseRetorno, "baseRetornoSaida", baseRetorno);
						mapEa014.put(baseRetorno, "quantidade", quantidade);
						mapEa014.put(baseRetorno, "unitario", unitario);
						mapEa014.put(baseRetorno, "total", total);
						mapEa014.put(baseRetorno, "data", data);
						mapEa014.put(baseRetorno, "saldo", new Decimal(0));
						mapEa014.put(baseRetorno, "ab13id", ab13id);
						mapEa014.put(baseRetorno, "ab17id", ab17id);
						mapEa014.put(baseRetorno, "ab16id", ab16id);
						mapEa014.put(baseRetorno, "ab19idDipamb", ab19idDipamb);
						mapEa014.put(baseRetorno, "ab19idCsticms", ab19idCsticms);
						mapEa014.put(baseRetorno, "obsRet", obsRet);
						mapEa014.put(baseRetorno, "ab10id", ab10id);
						mapEa014.put(baseRetorno, "codenqlegal", codenqlegal);
						mapEa014.put(baseRetorno, "ab19idNatoper", ab19idNatoper);
						mapEa014.put(baseRetorno, "ab19idCstipi", ab19idCstipi);
						mapEa014.put(baseRetorno, "ab19idCstpis", ab19idCstpis);
						mapEa014.put(baseRetorno, "ab19idCstcofins", ab19idCstcofins);
						mapEa014.put(baseRetorno, "ab19idCsosn", ab19idCsosn);
						mapEa014.put(baseRetorno, "motdeso", motdeso);
						mapEa014.put(baseRetorno, "lote", lote);
						mapEa014.put(baseRetorno, "serie", serie);

					} else {
						// caso já exista, então apenas tem que somar a quantidade
						Decimal novaQtde = mapEa014.getValorDecimal(baseRetorno, "quantidade");
						novaQtde = novaQtde.sum(quantidade);

						// The total is recomputed as summed quantity × stored unit instead of
						// adding row totals. Example: 2 and 3 at unit 1.5 give quantity 5 and
						// total 7.5. All other columns keep the first row's values.
						Decimal totalAtualizado = novaQtde.multiply(mapEa014.getValorDecimal(baseRetorno, "unitario"));
						mapEa014.put(baseRetorno, "quantidade", novaQtde);
						mapEa014.put(baseRetorno, "total", totalAtualizado);

					}
					// tentar identificar o armazenamento arquivado repetido
					if (idsSaldoRetornados.contains(bc03id)) {
						throw new ValidacaoException("Não é permitido retornar um mesmo saldo (controle de armazenamento) mais que uma vez.");
					}
					idsSaldoRetornados.add(bc03id);

				}

			}

			super.setMensagem("Gravando retorno de industrialização");

			Ab18 mCodOper = documento.getAb18();

			Set<Ab13> mCodigosCFOPS = new HashSet<Ab13>();
			Decimal mEA01TOTALRET = new Decimal(0);
			if (mapEa014 != null && mapEa014.size() > 0) {
				// Sequence numbers start at 1 and follow the key set's iteration order.
				int indexPrincipal = 1;
				for (Object keyEa014 : mapEa014.keySet()) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}

					Ea014.BaseRetorno baseRet = (Ea014.BaseRetorno) keyEa014;
					Ea014 vEA014LinhaAtual = new Ea014();
					vEA014LinhaAtual.setEa014seq(indexPrincipal);

					// The grouping key supplies the ids for these three references, and the
					// remaining references are loaded from the stored columns.
					vEA014LinhaAtual.setAb15(ab15DAO.load(baseRet.getAb15id()));
					vEA014LinhaAtual.setAb50(ab50DAO.load(baseRet.getAb50id()));
					vEA014LinhaAtual.setAb80(ab80DAO.load(baseRet.getAb80id()));

					vEA014LinhaAtual.setEa014data(mapEa014.getValorDate(baseRet, "data"));
					vEA014LinhaAtual.setEa014num(baseRet.getNumero());
					vEA014LinhaAtual.setEa014qt(mapEa014.getValorDecimal(baseRet, "quantidade"));
					vEA014LinhaAtual.setEa014unit(mapEa014.getValorDecimal(baseRet, "unitario"));
					vEA014LinhaAtual.setEa014total(mapEa014.getValorDecimal(baseRet, "total"));
					vEA014LinhaAtual.setEa014saldo(mapEa014.getValorDecimal(baseRet, "saldo"));

					vEA014LinhaAtual.setAb13(ab13DAO.load(mapEa014.getValorLong(baseRet, "ab13id")));
					vEA014LinhaAtual.setAb17(ab17DAO.load(mapEa014.getValorLong(baseRet, "ab17id")));
					vEA014LinhaAtual.setAb16(ab16DAO.load(mapEa014.getValorLong(baseRet, "ab16id")));
					vEA014LinhaAtual.setAb19ByEa014dipamb(ab19DAO.get(mapEa014.getValorLong(baseRet, "ab19idDipamb")));
					vEA014LinhaAtual.setAb19ByEa014csticms(ab19DAO.get(mapEa014.getValorLong(baseRet, "ab19idCsticms")));
					vEA014LinhaAtual.setEa014obs(mapEa014.getValorString(baseRet, "obsRet"));
					vEA014LinhaAtual.setAb10(ab10DAO.load(mapEa014.getValorLong(baseRet, "ab10id")));
					vEA014LinhaAtual.setEa014codenqlegal(mapEa014.getValorString(baseRet, "codenqlegal"));
					vEA014LinhaAtual.setAb19ByEa014natoper(ab19DAO.load(mapEa014.getValorLong(baseRet, "ab19idNatoper")));
					vEA014LinhaAtual.setAb19ByEa014cstipi(ab19DAO.load(mapEa014.getValorLong(baseRet, "ab19idCstipi")));
					vEA014LinhaAtual.setAb19ByEa014cstpis(ab19DAO.load(mapEa014.getValorLong(baseRet, "ab19idCstpis")));
					vEA014LinhaAtual.setAb19ByEa014cstcofins(ab19DAO.load(mapEa014.getValorLong(baseRet, "ab19idCstcofins")));
					vEA014LinhaAtual.setAb19ByEa014csosn(ab19DAO.load(mapEa014.getValorLong(baseRet, "ab19idCsosn")));
					vEA014LinhaAtual.setMotdeso(mapEa014.getValorInteger(baseRet, "motdeso"));

					vEA014LinhaAtual.setEa014lote(mapEa014.getValorString(baseRet, "lote"));
					vEA014LinhaAtual.setEa014serie(mapEa014.getValorString(baseRet, "serie"));

					documento.addToEa014s(vEA014LinhaAtual);
					// Only lines with a CFOP contribute to the CFOP list, and the set removes
					// repeats according to Ab13 equality.
					if (vEA014LinhaAtual.getAb13() != null) {
						mCodigosCFOPS.add(vEA014LinhaAtual.getAb13());
					}
					// The document's return total is the sum of the grouped line totals computed
					// above.
					mEA01TOTALRET = mEA01TOTALRET.sum(vEA014LinhaAtual.getEa014total());

					indexPrincipal++;
				}
			}

			super.setMensagem("Compondo lista de CFOP's");
			// New codes are appended to any CFOP already on the document, joined by "/" in set
			// iteration order. Example: no prior value and codes A and B give "A/B".
			String codigoCFOP = documento.getEa01cfop();
			if (mCodigosCFOPS != null && mCodigosCFOPS.size() > 0) {
				for (Ab13 ab13 : mCodigosCFOPS) {
					if (codigoCFOP == null) {
						codigoCFOP = ab13.getAb13codigo();
					} else {
						codigoCFOP += "/" + ab13.getAb13codigo();
					}
				}
			}
			documento.setEa01cfop(codigoCFOP);
			documento.setEa01totalret(mEA01TOTALRET);

			// Se gera Lancamento Fiscal
			if (documento.getEa01slf().equals(1)) {
				super.setMensagem("Gerando Lançamento Fiscal");
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				// The MultiKeyMap column list is handed to lancamentoFiscalRetorno to fill. Its
				// result is then composed into the document by comporLancamentoFiscal.
				MultiKeyMap mapLctFiscal = ea01BO.lancamentoFiscalRetorno(documento, new MultiKeyMap(
						"baseLctoFiscal, pfcd, cfop, txicms, data, vlrcontabil, qt, valor, desconto, bcicms, icms, isentasicms, outrasicms, bcipi, ipi, isentasipi, outrasipi, obs, " + 
						"vlrgia, bcicmsst, txicmsst, icmsst, codantst, frete, seguro, piscofins, complem, " +
						"servnaotrib, outrasdesp, icmsstcomp, bcicmsstrem, icmsstrem, apuripi, st, " +
						"dipamb, valordipamb, uf, subitem1, valorsubitem1, subitem2, valorsubitem2, mapItens"),
						documento.getEa01emissao(), documento.getEa01dtemis(), documento.getEa01dtes());
				ea01BO.comporLancamentoFiscal(documento, mapLctFiscal);
			}

			super.setMensagem("Gerando Lançamentos no Estoque dos Itens Retornados");
			List<Bc02> lancamentos = new ArrayList<Bc02>();

			// obtem as datas de movimentação
			Date[] mData = bc02BO.confirmarDataLancamento(documento.getEa01dtes());

			// Outgoing stock entries need the operation's codmovrb movement. The two dates from
			// confirmarDataLancamento are chosen per item: ab50mps equal to 0 uses the first, any
			// other value uses the second.
			Ab59 ab59Baixa = mCodOper.getAb59ByAb18codmovrb();
			if (ab59Baixa == null) {
				throw new ValidacaoException("Necessário informar no parâmetro de cálculo o código de movimentação de saída do retorno.");
			}

			// como se apenas ação de saldo do lançamento fosse informado
			ab59BO.validarCodigoMovimentacao(ab59Baixa, Integer.valueOf(1));
			// A movement whose saldodoc is 0 is refused, as the message requires Saldo por
			// Documento.
			if (ab59Baixa.getAb59saldodoc().equals(0)) {
				throw new ValidacaoException("O código de movimentação de saída para baixa no retorno deve estar configurado como Saldo por Documento.");
			}
			{
				// One outgoing entry is created per original returned row, not per grouped Ea014
				// line, and it carries that row's status, location, lot and serial.
				if (itensRet != null && itensRet.size() > 0) {

					for (int indexRet = 0; indexRet < itensRet.size(); indexRet++) {
						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}

						Ab50 vAB50 = ab50DAO.get(itensRet.getValorLong(indexRet, "ab50id"), false);
						Ab15 vAB15 = ab15DAO.get(itensRet.getValorLong(indexRet, "bc032tipo"), false);
						Integer numero = itensRet.getValorInteger(indexRet, "numero");
						Decimal qtd = itensRet.getValorDecimal(indexRet, "quantidade");
						Decimal vlr_unit = itensRet.getValorDecimal(indexRet, "unitario");
						Decimal vlr_total = itensRet.getValorDecimal(indexRet, "total");
						Ab80 vAB80 = ab80DAO.get(itensRet.getValorLong(indexRet, "bc032ent"), false);

						Ab54 st = ab54DAO.get(itensRet.getValorLong(indexRet, "bc03stat"), false);
						Ab19 localEstoque = ab19DAO.get(itensRet.getValorLong(indexRet, "bc03local"), false);

						String lote = itensRet.getValorString(indexRet, "lote");
						String serie = itensRet.getValorString(indexRet, "serie");

						Bc02 lancamento = new Bc02();
						// When the item points to a stock item through ab50itemest, the entry is
						// posted on that item and its unit instead.
						if (vAB50.getAb50ByAb50itemest() != null) {
							vAB50 = vAB50.getAb50ByAb50itemest();
						}

						String ab50umu = vAB50.getAb50umu();

						Ab15 ab15 = documento.getAb15ByEa01tipo();
						Integer ab80Num = documento.getEa01num();
						Ab80 ab80 = documento.getAb80ByEa01ent();

						String serieEcf = documento.getEa01ecfserie();
						// comporEntidade takes positional arguments, so their order matters. The
						// document's type, number, series and entity come first, and the returned
						// row's own type, number and entity (vAB15, numero, vAB80) come near the
						// end.
						lancamento.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(lancamento.getNomeEmpCentralizadora()),
								vAB50.getAb50mps().equals(0) ? mData[0] : mData[1], vAB50, ab50umu, ab59Baixa, ab59Baixa.getAb59mov(),
								ab59Baixa.getAb59descr(), null, st, localEstoque, lote, serie, null, new Decimal(0), new Decimal(0), new Decimal(0),
								new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, null, ab15, ab80Num, serieEcf,
								ab80, null, null, documento.getEa01dtemis(), null, new Decimal(0), vAB15, numero, vAB80,
								MetodosDiversos.getDataUsrUltimaAlteracao(), getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

						// The same quantity is written into both the document quantity field and
						// the stock quantity field.
						lancamento.setValor(mCampoDocQtde.intValue(), qtd);
						lancamento.setValor(mCampoQtdeSce.intValue(), qtd);
						lancamento.setValor(mCampoDocUnit.intValue(), vlr_unit);
						lancamento.setValor(mCampoDocTotal.intValue(), vlr_total);
						lancamentos.add(lancamento);
					}
				}

				// All outgoing entries are saved in one call with the confirmed dates.
				bc02BO.gravarLancamentosEstoque(lancamentos, mData);
			}

			// The complement movement is optional. When codmovre is absent, no value-complement
			// entries are posted.
			Ab59 ab59EntradaComplemento = mCodOper.getAb59ByAb18codmovre();
			// movimentação de entrada para complemento de valor
			if (ab59EntradaComplemento != null) {
				ab59BO.validarCodigoMovimentacao(ab59EntradaComplemento, Integer.valueOf(0));

				super.setMensagem("Gerando Lançamentos no Estoque - Complemento de Valor");
				lancamentos = new ArrayList<Bc02>();
				// identifica os valores
				for (int indexDoc = 0; indexDoc < itensDocAgrupados.size(); indexDoc++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					// identifica a coluna que possui os valores a serem complementados
					String coluna = itensDocAgrupados.getValorString(indexDoc, "colunaFiltrada");
					Decimal totalComplemento = new Decimal(0);
					if (itensRet != null && itensRet.size() > 0) {
						// somando a quantidade do item do documento retornado
						for (int indexRet = 0; indexRet < itensRet.size(); indexRet++) {
							if (super.isCancelado()) {
								throw new ThreadCanceladaException();
							}
							Ab50 vAB50 = ab50DAO.get(itensRet.getValorLong(indexRet, "ab50id"), false);

							Decimal qtdUsada = itensRet.getValorDecimal(indexRet, coluna);
							if (qtdUsada.compareTo(0.0) != 0) {
								Decimal vlr_medio = vAB50.getAb50pmatu();
								Decimal vlr_medioUsado = qtdUsada.multiply(vlr_medio);

								Decimal vlr_unitario = itensRet.getValorDecimal(indexRet, "unitario");
								Decimal vlr_unitarioUsado = qtdUsada.multiply(vlr_unitario);

								// informar o valor conforme parâmetro
								if (mOpcVlrRetEntrada.intValue() == 0) {
									totalComplemento = totalComplemento.sum(vlr_medioUsado);
								} else if (mOpcVlrRetEntrada.intValue() == 1) {
									totalComplemento = totalComplemento.sum(vlr_medio);
								} else if (mOpcVlrRetEntrada.intValue() == 2) {
									totalComplemento = totalComplemento.sum(vlr_unitarioUsado);
								} else if (mOpcVlrRetEntrada.intValue() == 3) {
									totalComplemento = totalComplemento.sum(vlr_unitario);
								}
							}
						}
					}

					// Only a positive complement produces an entry, so negative or zero sums are
					// skipped.
					if (totalComplemento.compareTo(0.0) > 0) {
						// informa a quantidade usa
						Long ab50Id = itensDoc.get(indexDoc);
						Ab50 vAB50 = ab50DAO.get(ab50Id, false);

						Bc02 lancamento = new Bc02();
						if (vAB50.getAb50ByAb50itemest() != null) {
							vAB50 = vAB50.getAb50ByAb50itemest();
						}

						String ab50umu = vAB50.getAb50umu();

						Ab15 ab15 = documento.getAb15ByEa01tipo();
						Integer ab80Num = documento.getEa01num();
						Ab80 ab80 = documento.getAb80ByEa01ent();
						String serieEcf = documento.getEa01ecfserie();
						// Unlike the outgoing entries, a complement uses the item's own status and
						// location, "0" for lot and serial, and the document's type, number and
						// entity in both positions.
						lancamento.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(lancamento.getNomeEmpCentralizadora()),
								vAB50.getAb50mps().equals(0) ? mData[0] : mData[1], vAB50, ab50umu, ab59EntradaComplemento,
								ab59EntradaComplemento.getAb59mov(), ab59EntradaComplemento.getAb59descr(), null, vAB50.getAb54(),
								vAB50.getAb19ByAb50local(), "0", "0", null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
								new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, null, ab15, ab80Num, serieEcf, ab80, null, null,
								documento.getEa01dtemis(), null, new Decimal(0), ab15, ab80Num, ab80, MetodosDiversos.getDataUsrUltimaAlteracao(),
								getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

						// Only the total field is set, so the entry moves value without quantity.
						lancamento.setValor(mCampoDocTotal.intValue(), totalComplemento);

						// tenta correlacionar o lançamento antecipado a algo já cadastrado anteriormente
						Bc02 lancamentoAntecipado = bc02DAO.findLancamentoByCodMovAndTipoAndNumAndEntidadeAndEcfSerie(
								documento.getAb15ByEa01tipo() != null ? documento.getAb15ByEa01tipo().getAb15id() : null, documento.getEa01num(),
								documento.getAb80ByEa01ent() != null ? documento.getAb80ByEa01ent().getAb80id() : null, documento.getEa01ecfserie(),
								ab50Id);
						if (lancamentoAntecipado != null) {
							lancamento.setBc02(lancamentoAntecipado);
						}

						lancamentos.add(lancamento);
					}
				}

				bc02BO.gravarLancamentosEstoque(lancamentos, mData);

			}

			super.setMensagem("Obtendo saldo do estoque dos itens em poder de terceiros");
			// recalcula o campo do saldo que ficou em aberto para os itens retornados
			if ((documento.getEa014s() != null) && (documento.getEa014s().size() > 0)) {
				for (Ea014 itemDocRetorno : documento.getEa014s()) {
					itemDocRetorno.setEa014saldo(
							bc03DAO.findSomaSaldoAtualByItemANDTipo3ANDNum3ANDEnt3(itemDocRetorno.getAb50().getAb50id(), itemDocRetorno.getAb15().getAb15id(),
									itemDocRetorno.getEa014num(), documento.getAb80ByEa01ent().getAb80id(), 0L));
				}
			}
			// Registers the return under the identifier "SRF0203" before the document is saved.
			ea01BO.efetuarRegistroRetornoIndustrializacao(documento, "SRF0203");

			super.setMensagem("Gravando Documento");
			// Saving comes last, so the document is written with the lines, CFOP, totals and
			// balances set above, and the commit follows it.
			ea01DAO.saveOrUpdate(documento);

			RootDAO.commit(trans);
		} catch (Exception ex) {
			// Every failure, including cancellation and validation errors, undoes the whole
			// transaction before being rethrown, and the finally block closes the session in all
			// cases.
			RootDAO.rollback(trans);
			throw ex;
		} finally {
			RootDAO.closeSession(trans);
		}

	}

}
