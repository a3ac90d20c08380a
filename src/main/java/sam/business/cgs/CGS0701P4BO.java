/*
 * Recomputes the price, or the provisional price, of each Ab601 row in every Ab60 price table of a
 * range, in one transaction. For each row it picks a starting value: a value from another table,
 * the row's own current price, an item field or an ab50vlr column. It then applies one of four
 * adjustments and rounds to the QTDECUNIT decimal places. It may also adjust the minimum and
 * maximum price the same way, then runs the given formula through Ab601BO and saves the row. If no
 * row is saved, the run fails with a ValidacaoException and is rolled back.
 */
package sam.business.cgs;

import java.util.List;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab601DAO;
import sam.dao.cgs.Ab60DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab041;
import cadastro.Ab50;
import cadastro.Ab601;

public class CGS0701P4BO extends ProcessoMultitec{
	
	/**
	 * Reajusta o preço dos itens cadastrados nas tabelas de preços, partindo da tabela base, do preço atual ou de um valor base do item, conforme o reajuste
	 */
	public void reajustarPreco(ParametrosWhere intervalo, ParametrosWhere mps, Integer itemDe, ParametrosWhere condPagto, List<Integer> itemCondPagto, ParametrosWhere intervaloItem, 
			int reajuste, Decimal valorReajuste, Integer base, Long idTabelaBase, boolean precoProvisorio, boolean desconsiderarListaPrecoVigente, boolean considerarSomenteMovimentosDeVenda,
			boolean considerarSomentePrecoVigente, boolean considerarPrecoZerado, boolean reajustarFaixasPreco, Ab041 formula)
	throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction transaction = null;

		try {
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
			Ab60DAO ab60Dao = RootDAO.factory.getAb60DAO();
			Ab601DAO ab601DAO = RootDAO.factory.getAb601DAO();
			// Ab601BO comes from the process factory rather than the DAO factory and supplies the
			// formula step run before each save.
			Ab601BO ab601BO = ProcessoMultitec.factory.getAb601BO();

			// Read before the transaction opens; its integer value is the number of decimal places
			// every adjusted price is rounded to.
			Decimal qtdecimais = ab01Dao.findOneDecimalByCcp("QTDECUNIT", "AB01");

			if (qtdecimais == null) {
				throw new ValidacaoException("Necessário definir o parâmetro de quantidade de casas decimais (QTDECUNIT).");
			}

			transaction = openTransaction();
			transaction.beginTransaction();

			// Set only after a row is saved, so rows skipped for lack of a base value do not
			// count.
			boolean reajustou = false;

			ListResultSet listTabela = ab60Dao.findByWhere(intervalo);

			if (listTabela != null && (listTabela.size() > 0)) {

				for (int i=0; i<listTabela.size(); i++) {

					Long idTabela = listTabela.getLong(i, "ab60id");
					String codigoTabela = listTabela.getString(i, "ab60codigo");

					// The flags for sales movements, current prices and zero prices are passed on
					// to this query and are not used anywhere else in this method.
					List<Ab601> listItemTabela = ab601DAO.findByTabelaPrecoByMpsBetweenItemAndCondPgto(idTabela, mps, itemDe, condPagto, itemCondPagto, intervaloItem,
							considerarSomenteMovimentosDeVenda, considerarSomentePrecoVigente, considerarPrecoZerado);

					if (listItemTabela != null && (listItemTabela.size() > 0)) {

						for (Ab601 commissionTableItem  : listItemTabela) {

							// Checked before each row, so a cancellation stops the run and the
							// catch rolls back every row already saved.
							if (super.isCancelado()) {
								throw new ThreadCanceladaException();
							}

							// Shows the table code and the item's mps as Material (0), Produto (1)
							// or Serviço (any other value).
							super.setMensagem("Tabela " + codigoTabela + " Reajustando preço do " +
									(commissionTableItem.getAb50().getAb50mps().intValue() == 0 ? "Material " :
										commissionTableItem.getAb50().getAb50mps().intValue() == 1 ? "Produto " : "Serviço ") +
										commissionTableItem.getAb50().getAb50codigo());

							// A base table takes precedence over base. The value is looked up in
							// idTabelaBase for the same payment condition, item, discount rate and
							// quantity, with a null condition or item passed as a null id.
							if (idTabelaBase != null) {

								Decimal vlrBase = ab601DAO.findValorByTabelaPrecoAndCondPagtoAndItemAndTxDescAndQtde(idTabelaBase, commissionTableItem.getAb31() != null ? commissionTableItem.getAb31().getAb31id() : null,
										commissionTableItem.getAb50() != null ? commissionTableItem.getAb50().getAb50id() : null, 
												commissionTableItem.getAb601txdesc(), commissionTableItem.getAb601qt(), desconsiderarListaPrecoVigente);

								// No matching value in the base table skips the row entirely: it
								// is not adjusted, not run through the formula, not saved and not
								// counted in reajustou.
								if (vlrBase == null) {
									continue;
								}

								// precoProvisorio picks the field written, ab601precoprov instead
								// of ab601preco; the other field keeps its value.
								if (!precoProvisorio) {

									// These four adjustments repeat in every branch below. 0
									// multiplies by valorReajuste (100 with 1.05 gives 105). 1
									// divides by (100 - valorReajuste) / 100, so taking
									// valorReajuste percent off the result gives back the base (80
									// with 20 gives 80 / 0.8 = 100). 2 adds valorReajuste and 3
									// subtracts it. Any other reajuste leaves the price untouched,
									// yet the row still goes through the formula and is saved.
									if (reajuste == 0) {
										commissionTableItem.setAb601preco(vlrBase.multiply(valorReajuste).round(qtdecimais.intValue()));
									} else if (reajuste == 1) {
										// The divisor and the quotient are kept at Scale.ROUND_34
										// precision, and only the final result is rounded to
										// qtdecimais places.
										commissionTableItem.setAb601preco(vlrBase.divide(
												(new Decimal(100).subtract(valorReajuste)).divide(new Decimal(100), Scale.ROUND_34), Scale.ROUND_34).round(qtdecimais.intValue()));
									} else if (reajuste == 2) {
										commissionTableItem.setAb601preco(vlrBase.sum(valorReajuste).round(qtdecimais.intValue()));
									} else if (reajuste == 3) {
										commissionTableItem.setAb601preco(vlrBase.subtract(valorReajuste).round(qtdecimais.intValue()));
									}
								} else {
									if (reajuste == 0) {
										commissionTableItem.setAb601precoprov((vlrBase.multiply(valorReajuste)).round(qtdecimais.intValue()));
									} else if (reajuste == 1) {
										commissionTableItem.setAb601precoprov(vlrBase.divide(
												(new Decimal(100).subtract(valorReajuste)).divide(new Decimal(100), Scale.ROUND_34), Scale.ROUND_34).round(qtdecimais.intValue()));
									} else if (reajuste == 2) {
										commissionTableItem.setAb601precoprov(vlrBase.sum(valorReajuste).round(qtdecimais.intValue()));
									} else if (reajuste == 3) {
										commissionTableItem.setAb601precoprov(vlrBase.subtract(valorReajuste).round(qtdecimais.intValue()));
									}
								}

							} else {

								// With no base table, base chooses the starting value. 0 uses the
								// row's own current value of the field being written, so the
								// provisional price is adjusted from the provisional price and the
								// price from the price.
								if (base.compareTo(0)==0) {

									if (!precoProvisorio) {

										if (reajuste == 0) {
											commissionTableItem.setAb601preco(commissionTableItem.getAb601preco().multiply(valorReajuste).round(qtdecimais.intValue()));
										} else if (reajuste == 1) {
											commissionTableItem.setAb601preco(commissionTableItem.getAb601preco().divide(
													(new Decimal(100).subtract(valorReajuste)).divide(new Decimal(100), Scale.ROUND_34), Scale.ROUND_34).round(qtdecimais.intValue()));
										} else if (reajuste == 2) {
											commissionTableItem.setAb601preco(commissionTableItem.getAb601preco().sum(valorReajuste).round(qtdecimais.intValue()));
										} else if (reajuste == 3) {
											commissionTableItem.setAb601preco(commissionTableItem.getAb601preco().subtract(valorReajuste).round(qtdecimais.intValue()));
										}

									} else {
										if (reajuste == 0) {
											commissionTableItem.setAb601precoprov(commissionTableItem.getAb601precoprov().multiply(valorReajuste).round(qtdecimais.intValue()));
										} else if (reajuste == 1) {
											commissionTableItem.setAb601precoprov(commissionTableItem.getAb601precoprov().divide(
													(new Decimal(100).subtract(valorReajuste)).divide(new Decimal(100), Scale.ROUND_34), Scale.ROUND_34).round(qtdecimais.intValue()));
										} else if (reajuste == 2) {
											commissionTableItem.setAb601precoprov(commissionTableItem.getAb601precoprov().sum(valorReajuste).round(qtdecimais.intValue()));
										} else if (reajuste == 3) {
											commissionTableItem.setAb601precoprov(commissionTableItem.getAb601precoprov().subtract(valorReajuste).round(qtdecimais.intValue()));
										}
									}

								} else if (base.compareTo(6) <= 0) {

									Ab50 ab50 = commissionTableItem.getAb50();
									// Any base up to 6 other than 0 reads an item field: 1 is
									// ab50pmatu, 2 ab50custo, 3 ab50maior, 4 ab50menor, 5
									// ab50ultimo, and 6 or any negative value ab50precolivre.
									Decimal preco = (base.intValue() == 1 ? ab50.getAb50pmatu() :
										(base.intValue() == 2 ? ab50.getAb50custo() : 
											(base.intValue() == 3 ? ab50.getAb50maior() :
												(base.intValue() == 4 ? ab50.getAb50menor() :
													(base.intValue() == 5 ? ab50.getAb50ultimo() : 
														ab50.getAb50precolivre())))));

									if (!precoProvisorio) {

										if (reajuste == 0) {
											commissionTableItem.setAb601preco(preco.multiply(valorReajuste).round(qtdecimais.intValue()));
										} else if (reajuste == 1) {
											commissionTableItem.setAb601preco(preco.divide(
													(new Decimal(100).subtract(valorReajuste)).divide(new Decimal(100), Scale.ROUND_34), Scale.ROUND_34).round(qtdecimais.intValue()));
										} else if (reajuste == 2) {
											commissionTableItem.setAb601preco(preco.sum(valorReajuste).round(qtdecimais.intValue()));
										} else if (reajuste == 3) {
											commissionTableItem.setAb601preco(preco.subtract(valorReajuste).round(qtdecimais.intValue()));
										}

									} else {
										if (reajuste == 0) {
											commissionTableItem.setAb601precoprov(preco.multiply(valorReajuste).round(qtdecimais.intValue()));
										} else if (reajuste == 1) {
											commissionTableItem.setAb601precoprov(preco.divide(
													(new Decimal(100).subtract(valorReajuste)).divide(new Decimal(100), Scale.ROUND_34), Scale.ROUND_34).round(qtdecimais.intValue()));
										} else if (reajuste == 2) {
											commissionTableItem.setAb601precoprov(preco.sum(valorReajuste).round(qtdecimais.intValue()));
										} else if (reajuste == 3) {
											commissionTableItem.setAb601precoprov(preco.subtract(valorReajuste).round(qtdecimais.intValue()));
										}
									}

								} else {

									Ab50 ab50 = commissionTableItem.getAb50();

									// Values from 7 up select an ab50vlr column by offset; for
									// example, base 9 reads ab50vlr2 for this item.
									int valor = base - 7;

									Decimal preco = ab50DAO.findValorColunaDecimalByIdItem(ab50.getAb50id(), "ab50vlr"+valor);

									if (!precoProvisorio) {

										if (reajuste == 0) {
											commissionTableItem.setAb601preco(preco.multiply(valorReajuste).round(qtdecimais.intValue()));
										} else if (reajuste == 1) {
											commissionTableItem.setAb601preco(preco.divide(
													(new Decimal(100).subtract(valorReajuste)).divide(new Decimal(100), Scale.ROUND_34), Scale.ROUND_34).round(qtdecimais.intValue()));
										} else if (reajuste == 2) {
											commissionTableItem.setAb601preco(preco.sum(valorReajuste).round(qtdecimais.intValue()));
										} else if (reajuste == 3) {
											commissionTableItem.setAb601preco(preco.subtract(valorReajuste).round(qtdecimais.intValue()));
										}

									} else {
										if (reajuste == 0) {
											commissionTableItem.setAb601precoprov(preco.multiply(valorReajuste).round(qtdecimais.intValue()));
										} else if (reajuste == 1) {
											commissionTableItem.setAb601precoprov(preco.divide(
													(new Decimal(100).subtract(valorReajuste)).divide(new Decimal(100), Scale.ROUND_34), Scale.ROUND_34).round(qtdecimais.intValue()));
										} else if (reajuste == 2) {
											commissionTableItem.setAb601precoprov(preco.sum(valorReajuste).round(qtdecimais.intValue()));
										} else if (reajuste == 3) {
											commissionTableItem.setAb601precoprov(preco.subtract(valorReajuste).round(qtdecimais.intValue()));
										}
									}
								}
							}

							// The price range is adjusted from its own current minimum and maximum
							// with the same rule, whatever base, base table or precoProvisorio was
							// chosen.
							if (reajustarFaixasPreco) {
								if (reajuste == 0) {

									commissionTableItem.setAb601precomin(commissionTableItem.getAb601precomin().multiply(valorReajuste).round(qtdecimais.intValue()));
									commissionTableItem.setAb601precomax(commissionTableItem.getAb601precomax().multiply(valorReajuste).round(qtdecimais.intValue()));

								} else if (reajuste == 1) {

									commissionTableItem.setAb601precomin(commissionTableItem.getAb601precomin().divide(
											(new Decimal(100).subtract(valorReajuste)).divide(new Decimal(100), Scale.ROUND_34), Scale.ROUND_34).round(qtdecimais.intValue()));
									commissionTableItem.setAb601precomax(commissionTableItem.getAb601precomax().divide(
											(new Decimal(100).subtract(valorReajuste)).divide(new Decimal(100), Scale.ROUND_34), Scale.ROUND_34).round(qtdecimais.intValue()));

								} else if (reajuste == 2) {

									commissionTableItem.setAb601precomin(commissionTableItem.getAb601precomin().sum(valorReajuste).round(qtdecimais.intValue()));
									commissionTableItem.setAb601precomax(commissionTableItem.getAb601precomax().sum(valorReajuste).round(qtdecimais.intValue()));

								} else if (reajuste == 3) {

									commissionTableItem.setAb601precomin(commissionTableItem.getAb601precomin().subtract(valorReajuste).round(qtdecimais.intValue()));
									commissionTableItem.setAb601precomax(commissionTableItem.getAb601precomax().subtract(valorReajuste).round(qtdecimais.intValue()));
								}
							}

							// The formula runs after every price is set and before the save, so it
							// sees the adjusted values.
							ab601BO.executarFormulaItemTabelaPreco(formula, commissionTableItem);

							ab601DAO.saveOrUpdate(commissionTableItem);

							reajustou = true;
						}
					}
				}
			}

			// Thrown inside the try, so the catch rolls back the transaction before the exception
			// leaves the method.
			if (!reajustou) {
				throw new ValidacaoException("Nenhum item de nenhuma tabela de preço foi reajustado.");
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
