/*
 * Computes the next lot (obterLote) or serial (obterSerie) for an item, returned as a string or
 * null. Both methods screen their Integer flags in the same order: an origem of 0, or a bpTipoLote
 * that differs from origem, yields null, and then the control code picks the rule. Codes 2 and 3
 * read the last recorded row through Ba10DAO when origem is 1 and through Ba111DAO otherwise. They
 * then step that value with MetodosDiversos.adicionaNumeroLoteSerie. The methods hold no state,
 * and each call fetches its DAOs from RootDAO.factory.
 */
package sam.business.spp;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba10DAO;
import sam.dao.spp.Ba111DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import cadastro.Ab50;

public class SPPBO extends ProcessoMultitec {

	/**
	 * A null item, or an item whose ab50rastreavel is 0, gives null before the control code is
	 * read. Codes 0 and 1 and any code above 4 also give null. A null origem, bpTipoLote or
	 * controleLote raises a NullPointerException, which the catch wraps.
	 */
	public String obterLote(Ab50 item, Integer bpTipoLote, Integer bp10lote, Integer origem, Integer controleLote, Integer ambiente, Integer emiteMaisquinas) throws Exception,
			ValidacaoException {
		try {
			Ba10DAO ba10Dao = RootDAO.factory.getBa10DAO();
			Ba111DAO ba111Dao = RootDAO.factory.getBa111DAO();
			
			if (origem.equals(0)) {
				return null;
			}
			
			if (!bpTipoLote.equals(origem)) {
				return null;
			}
						
			if (item==null) {
				return null;
			}
			
			if (item.getAb50rastreavel().equals(0)) { //NAO RASTREAVEL
				return null;
			}

			if (controleLote.equals(0)) {
				return null;
			}

			if (controleLote.equals(1)) {
				return null;
			}
			
			// Code 2 takes the last lot over all rows, since findUltimoLoteSerie(true) gets no
			// filter. Code 3 below repeats the same steps with the lookup narrowed to the item.
			if (controleLote.equals(2)) {	// OBTER ULTIMO LOTE E SOMAR 1
				if (origem.equals(1)) {
					String loteSerie = "0";
					Decimal qtdeArredondada = new Decimal(0);
				    ListResultSet rsUltimoLoteSerie = ba10Dao.findUltimoLoteSerie(true);
				    // With no row found, loteSerie stays "0" and the rounded quantity stays 0.
				    if (rsUltimoLoteSerie != null && rsUltimoLoteSerie.size()>0) {
				    	loteSerie = rsUltimoLoteSerie.getString(0,"ba10lote");
				    	Decimal qtdeUltimo = rsUltimoLoteSerie.getDecimal(0,"ba10qta");
				    	// The last row's quantity is rounded up, so 2.3 becomes 3. When
				    	// emiteMaisquinas is 1 the step below is applied that many times, once per
				    	// unit; otherwise it is applied once.
				    	qtdeArredondada = new Decimal(Math.ceil(qtdeUltimo.doubleValue()));
				    }
				    // Example: a last quantity of 2.3 with emiteMaisquinas 1 applies
				    // adicionaNumeroLoteSerie three times. With an empty result the loop runs zero
				    // times and "0" itself is returned. Any other emiteMaisquinas value returns
				    // the helper applied once to "0".
				    if (emiteMaisquinas.equals(1)) {
				    	for(int i=0; i<qtdeArredondada.intValue(); i++) {
				    		loteSerie = MetodosDiversos.adicionaNumeroLoteSerie(loteSerie);
				    	}
				    	return loteSerie;
				    } else {
				    	return MetodosDiversos.adicionaNumeroLoteSerie(loteSerie);
				    }
				} else {
					// Any origem other than 0 and 1 lands here, reading ba111lote and ba111qtproc
					// in place of ba10lote and ba10qta.
					String loteSerie = "0";
					Decimal qtdeArredondada = new Decimal(0);
				    ListResultSet rsUltimoLoteSerie = ba111Dao.findUltimoLoteSerie(true);
				    if (rsUltimoLoteSerie!=null && rsUltimoLoteSerie.size()>0) {
				    	loteSerie = rsUltimoLoteSerie.getString(0,"ba111lote");
				    	Decimal qtdeUltimo = rsUltimoLoteSerie.getDecimal(0,"ba111qtproc");
				    	qtdeArredondada = new Decimal(Math.ceil(qtdeUltimo.doubleValue()));
				    }
				    if (emiteMaisquinas.equals(1)) {
				    	for(int i=0; i<qtdeArredondada.intValue(); i++) {
				    		loteSerie = MetodosDiversos.adicionaNumeroLoteSerie(loteSerie);
				    	}
				    	return loteSerie;
				    } else {
				    	return MetodosDiversos.adicionaNumeroLoteSerie(loteSerie);
				    }
				}
			}
			
			if (controleLote.equals(3)) {
				if (origem.equals(1)) {
					String loteSerie = "0";
					Decimal qtdeArredondada = new Decimal(0);
				    // Same steps as code 2, but only rows matching this item's ab50mps and
				    // ab50codigo and the given ambiente are considered.
				    ListResultSet rsUltimoLoteSerie = ba10Dao.findUltimoLoteSerie(true, item.getAb50mps(), item.getAb50codigo(), ambiente);
				    if (rsUltimoLoteSerie!=null && rsUltimoLoteSerie.size()>0) {
				    	loteSerie = rsUltimoLoteSerie.getString(0,"ba10lote");
				    	Decimal qtdeUltimo = rsUltimoLoteSerie.getDecimal(0,"ba10qta");
				    	qtdeArredondada = new Decimal(Math.ceil(qtdeUltimo.doubleValue()));
				    }
				    if (emiteMaisquinas.equals(1)) {
				    	for(int i=0; i<qtdeArredondada.intValue(); i++) {
				    		loteSerie = MetodosDiversos.adicionaNumeroLoteSerie(loteSerie);
				    	}
				    	return loteSerie;
				    } else {
				    	return MetodosDiversos.adicionaNumeroLoteSerie(loteSerie);
				    }
				} else {
					String loteSerie = "0";
					Decimal qtdeArredondada = new Decimal(0);
				    ListResultSet rsUltimoLoteSerie = ba111Dao.findUltimoLoteSerie(true, item.getAb50mps(), item.getAb50codigo(), ambiente);
				    if (rsUltimoLoteSerie!=null && rsUltimoLoteSerie.size()>0) {
				    	loteSerie = rsUltimoLoteSerie.getString(0,"ba111lote");
				    	Decimal qtdeUltimo = rsUltimoLoteSerie.getDecimal(0,"ba111qtproc");
				    	qtdeArredondada = new Decimal(Math.ceil(qtdeUltimo.doubleValue()));
				    }
				    if (emiteMaisquinas.equals(1)) {
				    	for(int i=0; i<qtdeArredondada.intValue(); i++) {
				    		loteSerie = MetodosDiversos.adicionaNumeroLoteSerie(loteSerie);
				    	}
				    	return loteSerie;
				    } else {
				    	return MetodosDiversos.adicionaNumeroLoteSerie(loteSerie);
				    }
				}
			}
			
			if (controleLote.equals(4)) {
				// Code 4 passes the caller's bp10lote through as text, treating null and 0 alike
				// as no lot.
				if ((bp10lote == null) || (bp10lote.compareTo(0) == 0) ) {
					return null;
				} else {
					return bp10lote.toString();
				}
			}
		} catch (ValidacaoException e) {
			throw e;
		} catch (Exception e) {
			throw new Exception("Erro ao obter lote.",e);
		}
		return null;
	}

	/**
	 * Mirrors obterLote, using findUltimoLoteSerie(false) and the serie columns. Here the item is
	 * checked only under code 3, and ab50rastreavel is not consulted.
	 */
	public String obterSerie(Ab50 item, Integer bpTipoLote, Integer origem,
			Integer controleSerie, Integer ambiente, Integer emiteMaisquinas) throws Exception, ValidacaoException {
		try {
			Ba10DAO ba10Dao = RootDAO.factory.getBa10DAO();
			Ba111DAO ba111Dao = RootDAO.factory.getBa111DAO();
			
			if (origem.equals(0)) {
				return null;
			}

			if (!bpTipoLote.equals(origem)) {
				return null;
			}
			
			if (controleSerie.equals(0)) {
				return null; 
			} else if (controleSerie.equals(1)) {
				return null;
			} else if (controleSerie.equals(2)) {
				if (origem.equals(1)) {
					String loteSerie = "0";
					Decimal qtdeArredondada = new Decimal(0);
				    ListResultSet rsUltimoLoteSerie = ba10Dao.findUltimoLoteSerie(false);
				    if (rsUltimoLoteSerie != null && rsUltimoLoteSerie.size()>0) {
				    	loteSerie = rsUltimoLoteSerie.getString(0,"ba10serie");
				    	Decimal qtdeUltimo = rsUltimoLoteSerie.getDecimal(0,"ba10qta");
				    	qtdeArredondada = new Decimal(Math.ceil(qtdeUltimo.doubleValue()));
				    }
				    if (emiteMaisquinas.equals(1)) {
				    	for(int i=0; i<qtdeArredondada.intValue(); i++) {
				    		loteSerie = MetodosDiversos.adicionaNumeroLoteSerie(loteSerie);
				    	}
				    	return loteSerie;
				    } else {
				    	return MetodosDiversos.adicionaNumeroLoteSerie(loteSerie);
				    }
				} else {
					String loteSerie = "0";
					Decimal qtdeArredondada = new Decimal(0);
				    ListResultSet rsUltimoLoteSerie = ba111Dao.findUltimoLoteSerie(false);
				    if (rsUltimoLoteSerie!=null && rsUltimoLoteSerie.size()>0) {
				    	loteSerie = rsUltimoLoteSerie.getString(0,"ba111serie");
				    	Decimal qtdeUltimo = rsUltimoLoteSerie.getDecimal(0,"ba111qtproc");
				    	qtdeArredondada = new Decimal(Math.ceil(qtdeUltimo.doubleValue()));
				    }
				    if (emiteMaisquinas.equals(1)) {
				    	for(int i=0; i<qtdeArredondada.intValue(); i++) {
				    		loteSerie = MetodosDiversos.adicionaNumeroLoteSerie(loteSerie);
				    	}
				    	return loteSerie;
				    } else {
				    	return MetodosDiversos.adicionaNumeroLoteSerie(loteSerie);
				    }
				}
			} else if (controleSerie.equals(3)) {
				// Code 3 reads the item for its lookup filter, so a missing item is reported as a
				// validation error rather than a null result.
				if (item==null) {
					throw new ValidacaoException("Não foi encontrado o item para gerar série.");
				}
				if (origem.equals(1)) {
					String loteSerie = "0";
					Decimal qtdeArredondada = new Decimal(0);
				    ListResultSet rsUltimoLoteSerie = ba10Dao.findUltimoLoteSerie(false, item.getAb50mps(), item.getAb50codigo(), ambiente);
				    if (rsUltimoLoteSerie!=null && rsUltimoLoteSerie.size()>0) {
				    	loteSerie = rsUltimoLoteSerie.getString(0,"ba10serie");
				    	Decimal qtdeUltimo = rsUltimoLoteSerie.getDecimal(0,"ba10qta");
				    	qtdeArredondada = new Decimal(Math.ceil(qtdeUltimo.doubleValue()));
				    }
				    if (emiteMaisquinas.equals(1)) {
				    	for(int i=0; i<qtdeArredondada.intValue(); i++) {
				    		loteSerie = MetodosDiversos.adicionaNumeroLoteSerie(loteSerie);
				    	}
				    	return loteSerie;
				    } else {
				    	return MetodosDiversos.adicionaNumeroLoteSerie(loteSerie);
				    }
				} else {
					String loteSerie = "0";
					Decimal qtdeArredondada = new Decimal(0);
				    ListResultSet rsUltimoLoteSerie = ba111Dao.findUltimoLoteSerie(false, item.getAb50mps(), item.getAb50codigo(), ambiente);
				    if (rsUltimoLoteSerie!=null && rsUltimoLoteSerie.size()>0) {
				    	loteSerie = rsUltimoLoteSerie.getString(0,"ba111serie");
				    	Decimal qtdeUltimo = rsUltimoLoteSerie.getDecimal(0,"ba111qtproc");
				    	qtdeArredondada = new Decimal(Math.ceil(qtdeUltimo.doubleValue()));
				    }
				    if (emiteMaisquinas.equals(1)) {
				    	for(int i=0; i<qtdeArredondada.intValue(); i++) {
				    		loteSerie = MetodosDiversos.adicionaNumeroLoteSerie(loteSerie);
				    	}
				    	return loteSerie;
				    } else {
				    	return MetodosDiversos.adicionaNumeroLoteSerie(loteSerie);
				    }
				}
			} else if (controleSerie.equals(4)) {
				// Code 4 yields "1" without looking at any stored series.
				return "1";
			}
		} catch (ValidacaoException e) {
			throw e;
		} catch (Exception e) {
			throw new Exception("Erro ao obter lote.",e);
		}
		return null;
	}

}
