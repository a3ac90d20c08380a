/*
 * Copies existing Ab601 rows, chosen by price-table, mps, code and payment-condition ranges, into
 * new rows, one for each requested discount line, all in a single transaction. replicarDescontos
 * reads the source rows and may delete that same range. It then hands each pair of row and
 * discount line to gravarAb601, which fills and saves one Ab601. Any exception rolls the whole run
 * back.
 */
package sam.business.cgs;

import java.util.Date;
import java.util.List;

import sam.dao.cgs.Ab31DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab601DAO;
import sam.dao.cgs.Ab60DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab50;
import cadastro.Ab601;

public class CGS0701P3BO extends ProcessoMultitec {

	/**
	 * Assigned at the start of each replicarDescontos call and read by gravarAb601, so gravarAb601
	 * must not run before that assignment.
	 */
	private Ab601DAO ab601Dao;
	private Ab60DAO ab60Dao;
	private Ab50DAO ab50Dao;
	private Ab31DAO ab31Dao;
	
	/**
	 * Replica os descontos informados para os itens de tabela de preço do intervalo, gravando somente os que ainda não tiverem sido cadastrados
	 * (ou todos, quando os existentes forem apagados antes)
	 */
	public void replicarDescontos(ParametrosWhere tabelaPreco, Integer mps, ParametrosWhere codigo, ParametrosWhere condicaoPagamento, Decimal[][] descontos, int numeroDescontos, boolean apagarTabelaCondPagtoQtdeExistente) throws ThreadCanceladaException, Exception, ValidacaoException {
	
		Transaction transaction = null;

		try {
			
			transaction = openTransaction();
			transaction.beginTransaction();

			ab601Dao = RootDAO.factory.getAb601DAO();
			ab60Dao = RootDAO.factory.getAb60DAO();
			ab50Dao = RootDAO.factory.getAb50DAO();
			ab31Dao = RootDAO.factory.getAb31DAO();
			
			// Read before the optional delete below, so the source values stay available in this
			// result set even after their rows are removed.
			ListResultSet listab601 = ab601Dao.findBetweenTabelaPrecoByMpsBetweenCodigoBetweenCondPagto(tabelaPreco, mps, codigo, condicaoPagamento);
			
			if (apagarTabelaCondPagtoQtdeExistente) {
				ab601Dao.deleteBetweenTabelaPrecoByMpsBetweenCodigoBetweenCondPagto(tabelaPreco, mps, codigo, condicaoPagamento);
			}

			// The emptiness check comes after the delete, so an empty range also rolls back that
			// delete before the ValidacaoException is thrown.
			if (listab601 == null || listab601.size() <= 0) {
				RootDAO.rollback(transaction);
				throw new ValidacaoException("Não há itens no intervalo solicitado.");
			}
			
			Integer idx = 0;	
			while ((idx) < listab601.size()) {
				
				// Checked once per source row; throwing here lands in the catch below, which rolls
				// back every row written so far.
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				Ab50 item = ab50Dao.get(listab601.getLong(idx, "ab601item"));
							
				// An mps of 0 shows as Material, 1 as Produto and any other value as Serviço.
				super.setMensagem("Aguarde... Processando replicação dos descontos no " + 
						(item.getAb50mps().intValue() == 0 ? "Material " : item.getAb50mps().intValue() == 1 ? "Produto " : "Serviço ") +
						item.getAb50codigo());
				
				// With the range deleted there is nothing to compare against, so each of the first
				// numeroDescontos lines of descontos is written for this row; numeroDescontos must
				// not exceed descontos.length.
				if (apagarTabelaCondPagtoQtdeExistente) {
					for (int i = 0; i < numeroDescontos; i++) {
						gravarAb601(listab601, idx, i, descontos);
					}
				} else {
					List<Ab601> listCommissionTableItems = ab601Dao.findByTabelaPrecoByItemByCondPagtoByQtde(listab601.getLong(idx, "ab601tab"),
							listab601.getLong(idx, "ab601item"), listab601.getLong(idx, "ab601cond"), listab601.getDecimal(idx, "ab601qt"));
				
					// A source row is only extended when its table, item and condition still has
					// rows at that quantity. Discount lines are then compared by rate and quantity
					// (columns 1 and 0), so only a line already present with both is skipped.
					if (listCommissionTableItems != null && listCommissionTableItems.size() > 0) {
					
						for (int i = 0; i < numeroDescontos; i++) {
							
							boolean existe = false;
									
							for (Ab601 commissionTableItem : listCommissionTableItems) {
								// descontos[i][0] holds the quantity and descontos[i][1] the
								// discount rate; Decimal.equals decides the match, and the first
								// match ends the scan.
								if (commissionTableItem.getAb601txdesc().equals(descontos[i][1]) && commissionTableItem.getAb601qt().equals(descontos[i][0])) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								gravarAb601(listab601, idx, i, descontos);
							}
						}
					}
				}
				idx++;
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
	 * Writes one Ab601 that joins source row idx with discount line i. Table, item, condition,
	 * prices and validity dates come from the row; quantity, discount rate and the five commission
	 * rates (columns 2 to 6) come from the line.
	 */
	private void gravarAb601(ListResultSet listab601, Integer idx, int i, Decimal[][] descontos) throws Exception {
		// When a row with this table, item, condition, rate and quantity is found, it is
		// overwritten instead of a second one being created.
		Ab601 commissionTableItem = ab601Dao.findByUniqueKey(listab601.getLong(idx, "ab601tab"), listab601.getLong(idx, "ab601item"), 
				listab601.getLong(idx, "ab601cond"), descontos[i][1], descontos[i][0]);
		
		if (commissionTableItem == null) {
			commissionTableItem = new Ab601();
		}
		
		commissionTableItem.setAb60(ab60Dao.load(listab601.getLong(idx, "ab601tab")));
		commissionTableItem.setAb50(ab50Dao.load(listab601.getLong(idx, "ab601item")));
		commissionTableItem.setAb31(ab31Dao.load(listab601.getLong(idx, "ab601cond")));
		commissionTableItem.setAb601preco(listab601.getDecimal(idx, "ab601preco"));
		commissionTableItem.setAb601precoprov(listab601.getDecimal(idx, "ab601precoprov"));
		commissionTableItem.setAb601dtvigi(listab601.getDate(idx, "ab601dtvigi"));
		commissionTableItem.setAb601dtvigf(listab601.getDate(idx, "ab601dtvigf"));
		commissionTableItem.setAb601qt(descontos[i][0]);
		commissionTableItem.setAb601txdesc(descontos[i][1]);
		// Minimum price, maximum price and the 20 values set below start at zero on every write,
		// even when an existing row is overwritten.
		commissionTableItem.setAb601precomin(new Decimal(0));
		commissionTableItem.setAb601precomax(new Decimal(0));
		commissionTableItem.setAb601dtalt(new Date());
		commissionTableItem.setAb601txcom0(descontos[i][2]);
		commissionTableItem.setAb601txcom1(descontos[i][3]);
		commissionTableItem.setAb601txcom2(descontos[i][4]);
		commissionTableItem.setAb601txcom3(descontos[i][5]);
		commissionTableItem.setAb601txcom4(descontos[i][6]);
		
		for (int j = 0; j < 20; j++) {
			commissionTableItem.setValor(j, new Decimal(0));
		}
		
		ab601Dao.saveOrUpdate(commissionTableItem);

	}
	
}
