/*
 * Records stock entries and imports stock lines from text files. gravarLancamentos writes a list
 * of Bc02 entries through Bc02BO inside one transaction. Where an entry's Ab59 requires it, it
 * also compensates a pre-reservation. It then either advances the stored last-entry dates or, when
 * an entry is dated before them, flags the touched items and has SCE0607BO recompute entries from
 * the earliest affected date. importarTXT reads a fixed-width or separated file laid out by a Bc04
 * definition and returns one MultiMap row per accepted line.
 */
package sam.business.sce;

import java.io.IOException;
import java.math.MathContext;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.business.cgs.Ab01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.kernel.util.TextFile;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab50;
import cadastro.Ab54;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc04;

/**
 * As a ProcessoMultitec, the import can poll isCancelado and report progress through setMensagem,
 * and the date rebuild can be handed this process's thread control.
 */
public class SCE0201BO extends ProcessoMultitec {
    /**
     * These instance DAOs serve the date check after saving; importarTXT declares locals with the
     * same names that shadow them.
     */
    private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private final Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
    private final Bc02BO bc02Bo = factory.getBc02BO();
    private final Bc05BO bc05Bo = factory.getBc05BO();

    /**
     * All entries, the pre-reservation compensation and the date update commit together; any
     * exception rolls back the whole batch and is rethrown, and the session is closed either way.
     * A null or empty list still runs the date step with both flags false, which forwards dtZerar
     * to atualizarDatasEstoque.
     */
    public void gravarLancamentos(List<Bc02> l, Date[] dtZerar) throws ThreadCanceladaException, Exception, ValidacaoException {
        boolean containsMat = false;
        boolean containsProd = false;
        Transaction trans = null;
        try {
            trans = super.openTransaction();
            trans.beginTransaction();
            // Item ids go into a set, so an item written several times is flagged only once if a
            // rebuild is needed.
            Set<Long> itensParaVoltarDataAtuLcto = new HashSet<Long>();
			if (l != null && l.size() > 0) {
				for (Bc02 c : l) {
					// The returned code classifies the entry: 0 marks a material and 1 a product;
					// any other value leaves both flags unchanged.
					int matProd = bc02Bo.gravarLancamentoEstoque(c);
					itensParaVoltarDataAtuLcto.add(c.getAb50ByBc02item().getValorId());
					// Only entries whose Ab59 has mov 0 and prereserva 1 consume a
					// pre-reservation; location and status ids are passed as null when the entry
					// has none.
					if (c.getAb59().getAb59mov().equals(0) && c.getAb59().getAb59prereserva().equals(1)) {
						bc05Bo.compensarPreReserva(c.getAb50ByBc02item(), c.getBc02qt(), c.getBc02data(),
								(c.getAb19() != null) ? c.getAb19().getAb19id() : null, c.getBc02lote(),
								c.getBc02serie(), (c.getAb54() != null) ? c.getAb54().getAb54id() : null);
					}
					if (matProd == 0) {
						containsMat = true;
					} else if (matProd == 1) {
						containsProd = true;
					}
				}
			}
			// This runs in the same transaction, so item flags and date parameters roll back
			// together with the entries.
			verificaAtualizaDatasAndLctoDataAnterior(containsMat, containsProd, itensParaVoltarDataAtuLcto, dtZerar);
			RootDAO.commit(trans);
		} catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {
			RootDAO.closeSession(trans);
		}

	}

	/**
	 * dtZerar[0] is the material date and dtZerar[1] the product date. An entry counts as
	 * backdated when its kind's date sorts before the stored SCE parameter; a missing parameter
	 * never triggers this. Example: materials only, with dtZerar[0] one day before DATAULTLCTMAT,
	 * so each touched item gets atuLcto 1 and SCE0607BO rebuilds from dtZerar[0]. Had it been on
	 * or after, atualizarDatasEstoque would receive the dates instead.
	 */
	private void verificaAtualizaDatasAndLctoDataAnterior(boolean containsMat, boolean containsProd, Set<Long> itensParaVoltarDataAtuLcto, Date[] dtZerar)
			throws Exception, ValidacaoException, ThreadCanceladaException {
		Date dtUltMat = dtZerar[0];
		Date dtUltProd = dtZerar[1];
		boolean lctoDataAnterior = false;
		if (containsMat) {
			Date data = ab01Dao.findOneDateByCcp("DATAULTLCTMAT", "SCE");
            if (data != null && dtUltMat.compareTo(data) < 0) {
                lctoDataAnterior = true;
            }
		}
		if (containsProd) {
			Date data = ab01Dao.findOneDateByCcp("DATAULTLCTPROD", "SCE");
            if (data != null && dtUltProd.compareTo(data) < 0) {
                lctoDataAnterior = true;
            }
		}
		Ab01BO ab01bo = factory.getAb01BO();
		if (lctoDataAnterior) {
			for (Long item : itensParaVoltarDataAtuLcto) {
				ab50Dao.updateAtuLcto(item, 1);
			}
			Date dataZerarSaldos = null;
			// With both kinds present, the rebuild starts at the earlier date, so backdated
			// entries of either kind fall inside it; equal dates give the same start.
			if (containsMat && containsProd) {
				if (dtUltMat.compareTo(dtUltProd) < 0) {
					dataZerarSaldos = dtUltMat;
				} else {
					dataZerarSaldos = dtUltProd;
				}
			} else if (containsMat) {
				dataZerarSaldos = dtUltMat;
			} else if (containsProd) {
				dataZerarSaldos = dtUltProd;
			}
			SCE0607BO bo = factory.getSCE0607BO();
			// The rebuild shares this process's thread control instead of starting with its own.
			bo.setControleThread(getControleThread());
			bo.atualizarLancamentosItensNecessarios(dataZerarSaldos);
		} else {
			ab01bo.atualizarDatasEstoque(dtZerar, containsMat, containsProd);
		}
	}

	/**
	 * Bc04 positions are 1-based. Without a separator, a field is the substring starting at pos-1
	 * with the configured width. With a separator, it is field pos-1. Quantity and unit price use
	 * value slots whose numbers come from the CAS parameters CAMPOQTDESCE and CAMPODOCUNIT. Both
	 * parameters must exist, or a ValidacaoException is thrown before the file is opened. Each
	 * field failure is rethrown as a ValidacaoException naming the line, and the file is closed in
	 * all cases.
	 */
	public MultiMap importarTXT(String arquivo, Bc04 arqincl) throws ThreadCanceladaException, Exception,
			ValidacaoException, IOException {
		TextFile tf = null;
		try {
			Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
			Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
			Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
			Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
			Ab54DAO ab54Dao = RootDAO.factory.getAb54DAO();
			Decimal valorPi = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (valorPi == null) {
                throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
            }
			Decimal valorPi2 = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			if (valorPi2 == null) {
                throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
            }
			// Columns are addressed by name in setValueAt below, so these names and those calls
			// must agree.
			MultiMap mpXLS = new MultiMap("mps, idItem, quantidade, unitario, total, idCentroCusto, status, idLocal, lote, serie");
			if (arqincl.getBc04separador() == null) {
                tf = new TextFile(arquivo, true, TextFile.TipoArquivo.LEITURA);
            } else {
                tf = new TextFile(arquivo, true, arqincl.getBc04separador(), TextFile.TipoArquivo.LEITURA);
            }
			// linha counts every physical line for messages; lin counts only the rows added,
			// because filtered and other-company lines add none.
			int linha = 0;
			int lin = 0;
			while (tf.nextLine()) {
				linha += 1;
                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                setMensagem("Importando itens - Linha: " + linha);
				String str = null;
				try {
					// When valpi is 0 or less, no validation field is read and str stays null.
					if (arqincl.getBc04valpi() > 0) {
						str = (arqincl.getBc04separador() == null) ? tf.getSubString(arqincl.getBc04valpi() - 1, arqincl.getBc04valpi() - 1 + arqincl.getBc04valtam()) : tf.getCampo(arqincl.getBc04valpi() - 1);
                    }
				} catch (Exception e) {
					throw new ValidacaoException("A obtenção da validação de conteúdo da linha " + linha
							+ " está inválida ou o coletor está definido errado.");
				}
				// Decoded per valcond, a line is imported when its field is: 0 equal to valcont, 1
				// different, 2 at or after it, 3 at or before it, 4 strictly after, 5 strictly
				// before. Any other code, or a null valcont, imports every line. Example: valcond
				// 0 with valcont "A" keeps a line whose field is "A" and skips one with "B".
				String vc = arqincl.getBc04valcont();
				// lines that match the configured validation rule are skipped
				if (vc == null || !((arqincl.getBc04valcond().equals(0)) ? !str.equals(vc) : ((arqincl.getBc04valcond().equals(1)) ? str.equals(vc) : ((arqincl.getBc04valcond().equals(2)) ? str.compareTo(vc) < 0 : ((arqincl.getBc04valcond().equals(3)) ? str.compareTo(vc) > 0 : ((arqincl.getBc04valcond().equals(4)) ? str.compareTo(vc) <= 0 : ((arqincl.getBc04valcond().equals(5)) ? str.compareTo(vc) >= 0 : false))))))) {
					// The item type comes from the fixed tipompfix when it is non-empty, otherwise
					// from a one-character field at tipomppi; with neither, the line is rejected.
					vc = arqincl.getBc04tipompfix();
					String tipoItem = null;
					if (vc == null || vc.length() == 0) {
						if (arqincl.getBc04tipomppi() != null && arqincl.getBc04tipomppi() > 0) {
                            vc = (arqincl.getBc04separador() == null) ? tf.getSubString(arqincl.getBc04tipomppi() - 1, arqincl.getBc04tipomppi() - 1 + 1) : tf.getCampo(arqincl.getBc04tipomppi() - 1);
                        } else {
                            throw new ValidacaoException("O tipo do item informado na linha " + linha + " é inválido ou o coletor está definido errado.");
                        }
					}
					Integer iTipoItem = null;
					// Codes 0, 1 and 2 map to M, P and S, and to the type number used in the item
					// lookup.
					if (vc.equals("0")) {
						tipoItem = "M";
						iTipoItem = 0;
					} else if (vc.equals("1")) {
						tipoItem = "P";
						iTipoItem = 1;
					} else if (vc.equals("2")) {
						tipoItem = "S";
						iTipoItem = 2;
					} else {
                        throw new ValidacaoException("O tipo do item informado na linha " + linha + " é inválido ou o coletor está definido errado.");
                    }
					vc = (arqincl.getBc04separador() == null) ? tf.getSubString(arqincl.getBc04codmppi() - 1, arqincl.getBc04codmppi() - 1 + arqincl.getBc04codmptam()) : tf.getCampo(arqincl.getBc04codmppi() - 1);
					vc = vc.trim();
					if (vc == null) {
                        throw new ValidacaoException("O código do item informado na linha " + linha + " é inválido ou o coletor está definido errado.");
                    }
					// The lookup uses both the type and the trimmed code, so the same code under
					// another type resolves to a different item.
					Ab50 item = ab50Dao.findByMpsAndCodigo(iTipoItem, vc);
					if (item == null) {
                        throw new ValidacaoException("O item informado na linha " + linha + " é inválido. Tipo: " + tipoItem + " Código: " + vc + " ou o coletor está definido errado.");
                    }
					Decimal qtdEstoque = new Decimal(0);
					try {
						// The quantity is read from the value slot named by CAMPOQTDESCE. A
						// positive CD count means implied decimals: raw 12345 with CD 2 is divided
						// by 10^2, giving 123.45 before the MathContext built from that same count
						// is applied.
						vc = (arqincl.getBc04separador() == null) ? tf.getSubString(arqincl.getValorPi(valorPi.intValue()) - 1, arqincl.getValorPi(valorPi.intValue()) - 1 + arqincl.getValorTam(valorPi.intValue())) : tf.getCampo(arqincl.getValorPi(valorPi.intValue()) - 1);
						qtdEstoque = new Decimal(vc);
						if (arqincl.getValorCD(valorPi.intValue()) > 0) {
                            qtdEstoque = qtdEstoque.divide(new Decimal(10).pow(arqincl.getValorCD(valorPi.intValue())), new MathContext(arqincl.getValorCD(valorPi.intValue())));
                        }
					} catch (Exception e) {
                        throw new ValidacaoException("A quantidade (CAMPOQTDESCE-CAS definida no coletor) a ser obtida na linha " + linha + " está inválida ou o coletor está definido errado.");
                    }
					Decimal val = null;
					// The unit price is read only when its slot has a positive position; otherwise
					// val stays null and later falls back to the item's ab50pmatu.
					if (arqincl.getValorPi(valorPi2.intValue()) > 0) {
						try {
							vc = (arqincl.getBc04separador() == null) ? tf.getSubString(arqincl.getValorPi(valorPi2.intValue()) - 1, arqincl.getValorPi(valorPi2.intValue()) - 1 + arqincl.getValorTam(valorPi2.intValue())) : tf.getCampo(arqincl.getValorPi(valorPi2.intValue()) - 1);
							val = new Decimal(vc);
							if (arqincl.getValorCD(valorPi2.intValue()) > 0) {
                                val = val.divide(new Decimal(10).pow(arqincl.getValorCD(valorPi2.intValue())), new MathContext(arqincl.getValorCD(valorPi2.intValue())));
                            }
						} catch (Exception e) {
							throw new ValidacaoException("O unitário (CAMPODOCUNIT-CAS definida no coletor) a ser obtido na linha " + linha + " está inválido ou o coletor está definido errado.");
						}
					}
					try {
						// The company code is a 3-character field. A non-empty value that differs
						// from the active company's aa65codigo skips the line without adding a
						// row. This check runs after item, quantity and price parsing, so errors
						// in those fields still fail the import for other-company lines.
						if (arqincl.getBc04empresapi() > 0) {
							vc = (arqincl.getBc04separador() == null) ? tf.getSubString(arqincl.getBc04empresapi() - 1, arqincl.getBc04empresapi() - 1 + 3) : tf.getCampo(arqincl.getBc04empresapi() - 1);
							if (vc != null && vc.length() > 0 && !getVariaveisDoSistema().getEmpresaAtiva().getAa65codigo().equals(vc)) {
                                continue;
                            }
                        }
					} catch (Exception e) {
                        throw new ValidacaoException("A validação de empresa contida na linha " + linha + " está inválida ou o coletor está definido errado.");
                    }
					Ab20 cc = null;
					try {
						String codigo = null;
						// The cost center code is the fixed ccfix when set, otherwise a
						// 7-character field at ccpi, trimmed.
						if (arqincl.getBc04ccpi() > 0) {
							codigo = arqincl.getBc04ccfix();
							if (codigo == null) {
                                codigo = (arqincl.getBc04separador() == null) ? tf.getSubString(arqincl.getBc04ccpi() - 1, arqincl.getBc04ccpi() - 1 + 7) : tf.getCampo(arqincl.getBc04ccpi() - 1);
                                codigo = codigo.trim();
                            }
						}
						cc = ab20Dao.findByUniqueKey(codigo);
					} catch (Exception e) {
                        throw new ValidacaoException("O centro de custo a ser obtido na linha " + linha + " está inválido ou o coletor está definido errado.");
                    }
					// A status fixed in the definition wins. Otherwise a code read at statpi is
					// looked up, and with no position the item's own status is used. The location
					// below follows the same order.
					Ab54 status = arqincl.getAb54();
					try {
						String codigo = null;
						if (status == null) {
							if (arqincl.getBc04statpi() > 0) {
								codigo = (arqincl.getBc04separador() == null) ? tf.getSubString(arqincl.getBc04statpi() - 1, arqincl.getBc04statpi() - 1 + arqincl.getBc04stattam()) : tf.getCampo(arqincl.getBc04statpi() - 1);
								codigo = codigo.trim();
							} else {
                                status = item.getAb54();
                            }
                        }
						if (codigo != null) {
                            status = ab54Dao.findByUniqueKey(codigo);
                        }
					} catch (Exception e) {
                        throw new ValidacaoException("O status a ser obtido na linha " + linha + " está inválido ou o coletor está definido errado.");
                    }
					Ab19 local = arqincl.getAb19();
					try {
						String codigo = null;
						if (local == null) {
							if (arqincl.getBc04localpi() > 0) {
								codigo = (arqincl.getBc04separador() == null) ? tf.getSubString(arqincl.getBc04localpi() - 1, arqincl.getBc04localpi() - 1 + arqincl.getBc04localtam()) : tf.getCampo(arqincl.getBc04localpi() - 1);
								codigo = codigo.trim();
							} else {
                                local = item.getAb19ByAb50local();
                            }
                        }
						if (codigo != null) {
                            local = ab19Dao.findByUniqueKey(10, codigo);
                        }
					} catch (Exception e) {
                        throw new ValidacaoException("O local a ser obtido na linha " + linha + " está inválido ou o coletor está definido errado.");
                    }
					// The lot and series each take the fixed value, else the field read from the
					// line, else "0".
					String lote = null;
					try {
						lote = arqincl.getBc04lotefix();
						if (lote == null && arqincl.getBc04lotepi() > 0) {
                            lote = (arqincl.getBc04separador() == null) ? tf.getSubString(arqincl.getBc04lotepi() - 1, arqincl.getBc04lotepi() - 1 + arqincl.getBc04lotetam()) : tf.getCampo(arqincl.getBc04lotepi() - 1);
                            lote = lote.trim();
                        }
						if (lote == null) {
                            lote = "0";
                        }
					} catch (Exception e) {
                        throw new ValidacaoException("O lote a ser obtido na linha " + linha + " está inválido ou o coletor está definido errado.");
                    }
					String serie = null;
					try {
						serie = arqincl.getBc04seriefix();
						if (serie == null && arqincl.getBc04seriepi() > 0) {
                            serie = (arqincl.getBc04separador() == null) ? tf.getSubString(arqincl.getBc04seriepi() - 1, arqincl.getBc04seriepi() - 1 + arqincl.getBc04serietam()) : tf.getCampo(arqincl.getBc04seriepi() - 1);
                            serie = serie.trim();
                        }
						if (serie == null) {
                            serie = "0";
                        }
					} catch (Exception e) {
                        throw new ValidacaoException("A série a ser obtida na linha " + linha + " está inválida ou o coletor está definido errado.");
                    }
					// addRow appends a row, and lin is the index of that new row until it is
					// incremented at the end.
					mpXLS.addRow();
					mpXLS.setValueAt(tipoItem, lin, "mps");
					mpXLS.setValueAt(item.getAb50id(), lin, "idItem");
					mpXLS.setValueAt(qtdEstoque, lin, "quantidade");
					// The total is the quantity times the unit price after the fallback; for
					// example, 2 times 5.50 gives 11.00.
					if (val == null) {
                        val = item.getAb50pmatu();
                    }
					mpXLS.setValueAt(val, lin, "unitario");
					mpXLS.setValueAt(qtdEstoque.multiply(val), lin, "total");
					mpXLS.setValueAt(cc == null ? null : cc.getAb20id(), lin, "idCentroCusto");
					mpXLS.setValueAt(status == null ? null : status.getAb54id(), lin, "status");
					mpXLS.setValueAt(local == null ? null : local.getAb19id(), lin, "idLocal");
					mpXLS.setValueAt(lote, lin, "lote");
					mpXLS.setValueAt(serie, lin, "serie");
					lin += 1;
                }
			}
			return mpXLS;
		} finally {
			if (tf != null) {
                tf.close();
            }
		}
	}
}
