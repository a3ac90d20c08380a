/*
 * Manages Ab39 vouchers: saving them with consistency checks between Ab39quita and Ab39pagto,
 * deleting them, settling them fully or partially, reversing a settlement, and generating a new
 * voucher with optional printing. Each public method opens its own transaction, rolls back and
 * rethrows on any exception, and closes the session in finally. baixarVales, estornarVale and
 * gerarVale call gravarVale from inside their own open transaction, and estornarVale also calls
 * baixarVales. A voucher with Ab39quita 0 and no Ab39pagto is open. Settling gives it the next
 * Ab39quita for its number and the current date, and a partial settlement leaves the remainder as
 * a new open record.
 */
package sam.business.cgs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab39DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ReportUtils;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab39;
import cadastro.Ab80;
import sam.vo.spv.SPVConfig;

public class Ab39BO extends ProcessoMultitec {

	private Ab39DAO voucherDao = RootDAO.factory.getAb39DAO();
	
	/**
	 * Rules: Ab39quita above 0 needs an Ab39pagto; Ab39quita 0 forbids one; and a stored record
	 * whose Ab39quita is already above 0 cannot be saved back to 0.
	 */
	public void gravarVale(Ab39 voucher) throws Exception, ValidacaoException {
		
		Transaction transaction = null;
		
		try {
			
			if (voucher == null) {
				throw new ValidacaoException("Necessário informar o vale.");
			}
			
			transaction = super.openTransaction();
			
			transaction.beginTransaction();
			
			if((voucher.getAb39quita() > 0) && (voucher.getAb39pagto() == null)) {
				throw new ValidacaoException("Necessário informar a data de pagamento para vale quitado. Vale: " + voucher.getAb39num());
			}
			
			if(voucher.getAb39quita() == 0) {
				if(voucher.getAb39pagto() != null) {
					throw new ValidacaoException("Necessário informar a quita maior que zero para vale pago. Vale: " + voucher.getAb39num());
				}
				
				if(voucher.getAb39id() != null) {
					// Reads the stored record, so this check uses the persisted Ab39quita rather
					// than the caller's copy.
					if(voucherDao.get(voucher.getAb39id()).getAb39quita() > 0) {
						throw new ValidacaoException("O vale não pode receber quita 0 pois já pode ter sido utilizado.");
					}
				}	
			}
			
			voucherDao.salvarEspecificoBOVales(voucher);
			
			transaction.commit();
			
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
		
	}
	
	public void excluirVale(Ab39 voucher) throws Exception, ValidacaoException {
		
		Transaction transaction = null;
		
		try {
			
			if (voucher == null) {
				throw new ValidacaoException("Necessário informar o vale.");
			}
			
			transaction = super.openTransaction();
			
			transaction.beginTransaction();
			
			// Only a voucher with Ab39quita 0 can be deleted, and only when findValesByNumero
			// returns at most one record for its number.
			if(voucher.getAb39quita() > 0)
				throw new ValidacaoException("O vale " + voucher.getAb39num() + " não pode ser excluído pois já foi utilizado.");
			
			List<Ab39> lvale = voucherDao.findValesByNumero(voucher.getAb39num());
			if(lvale.size() > 1)
				throw new ValidacaoException("O vale " + voucher.getAb39num() + " não pode ser excluído pois já foi utilizado.");
			
			voucherDao.deleteEspecificoVale(voucher);
			
			transaction.commit();
			
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
		
	}
	
	public void baixarVales(Ab39 vale) throws Exception, ValidacaoException {
		baixarVales(vale, null);
	}
	
	public void baixarVales(Ab39 vale, String observacao) throws Exception, ValidacaoException {
		List<Ab39> lvale = new ArrayList<>();
		lvale.add(vale);
		baixarVales(lvale, observacao);
	}
	
	public void baixarVales(List<Ab39> lvale) throws Exception, ValidacaoException {
		baixarVales(lvale, null);
	}
	
	public void baixarVales(List<Ab39> lvale, String observacao) throws Exception, ValidacaoException {
		
		Transaction transaction = null;
		
		try {
			if((lvale == null) || (lvale.size() == 0)) {
				throw new ValidacaoException("Necessário informar o(s) vale(s) a baixar.");
			}
			
			transaction = super.openTransaction();
			
			transaction.beginTransaction();
			
			super.setMensagem("Baixando vales.");
			
			Ab39 valeAbertoTmp = null;
			Ab39 valeAberto = null;
			
			for (Ab39 valeTmp : lvale) {
				
				// The stored record is the reference. The caller's Ab39valor is the amount used,
				// and it must not exceed the stored Ab39valor.
				valeAbertoTmp = voucherDao.get(valeTmp.getAb39id());

				if(valeAbertoTmp.getAb39pagto() != null) {
					throw new ValidacaoException("Já foi realizada a baixa do vale de número: " + valeTmp.getAb39num() + " da entidade: " + valeTmp.getAb80().getAb80codigo() + ".");
				}
				
				if(valeTmp.getAb39valor().compareTo(valeAbertoTmp.getAb39valor()) > 0) {
					throw new ValidacaoException("O valor utilizado do vale de número: " + valeTmp.getAb39num() + " da entidade: " + valeTmp.getAb80().getAb80codigo() + " é maior que o valor do vale.");
				}
				
				//vale com o saldo restante em aberto
				valeAberto = null;
				
				//Caso seja vale parcial.
				if(valeTmp.getAb39valor().compareTo(valeAbertoTmp.getAb39valor()) < 0) {
					// Partial use, e.g. stored 100 and used 30: the used record is saved as
					// settled with 30, and this copy becomes a new open record (no id, Ab39quita
					// 0, no Ab39pagto) holding 70.
					valeAberto = (Ab39) valeTmp.clone();
					valeAberto.setAb39id(null);
					valeAberto.setAb39quita(0);
					valeAberto.setAb39pagto(null);
					valeAberto.setAb39valor(valeAbertoTmp.getAb39valor().subtract(valeTmp.getAb39valor()));
				}
				
				// Ab39quita comes from findProxQuitaByVale for this voucher number. Setting it
				// together with Ab39pagto satisfies the rules in gravarVale.
				valeTmp.setAb39quita(voucherDao.findProxQuitaByVale(valeTmp.getAb39num()));
				valeTmp.setAb39pagto(new Date());
				
				if(observacao != null) {
					valeTmp.setAb39obs(
						((valeTmp.getAb39obs() != null) && (valeTmp.getAb39obs().length() != 0))
						? valeTmp.getAb39obs() + "\n" + observacao
						: observacao
					);
				}
				
				// The settled record is saved before the remainder, and both pass through
				// gravarVale's checks.
				gravarVale(valeTmp);
				
				if(valeAberto != null) {
					gravarVale(valeAberto);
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
	
	public void estornarVale(Ab39 vale, String observacao) throws Exception, ValidacaoException {
		Transaction transaction = null;
		
		try {
			
			if (vale == null) {
				throw new ValidacaoException("Necessário informar o vale a estornar.");
			}
			
			// Only a settled voucher, with Ab39quita above 0, can be reversed.
			if(vale.getAb39quita() == 0) {
				throw new ValidacaoException("Não é possível estornar vale com quita zero.");
			}
			
			transaction = super.openTransaction();
			
			transaction.beginTransaction();
			
			super.setMensagem("Estornando vale.");
			
			boolean alterado = false;
						
			// The stored amount is compared with the caller's Ab39valor, and any difference takes
			// the adjusting path below.
			Ab39 valeOriginal = voucherDao.get(vale.getAb39id()); 
			
			//Se foram utilizados vales parciais no baixa
			if(valeOriginal.getAb39valor().compareTo(vale.getAb39valor()) != 0) {
				alterado = true;
			}
			
			if(alterado) {
				Decimal valorFinal = valeOriginal.getAb39valor().subtract(vale.getAb39valor());
								
				// The open record with this number and Ab39quita 0, if any, is the kind of
				// remainder baixarVales creates on a partial settlement.
				Ab39 valeDuplicado = voucherDao.findByUniqueKey(vale.getAb39num(), 0);
				
				//Se foi baixado menos
				if(valorFinal.compareTo(new Decimal(0)) < 0) {
					//Se foi baixado tudo.
					if(valeDuplicado == null) {
						//Não estorna.
						throw new ValidacaoException("O valor utilizado do vale "+vale.getAb39num()+" não pode ser maior que "+valeOriginal.getAb39valor());
					} else {
						// Example: stored 30, new amount 50, open remainder 70. valorFinal is -20
						// and the limit is 100, so the caller's record is saved with 50, and the
						// remainder, reduced to 50, is settled through baixarVales.
						Decimal valorFinalEstorno = valeDuplicado.getAb39valor().sum(valeOriginal.getAb39valor());
						
						if(valorFinalEstorno.subtract(vale.getAb39valor()).compareTo(new Decimal(0)) < 0) {
							throw new ValidacaoException("O valor utilizado do vale "+vale.getAb39num()+" não pode ser maior que "+valorFinalEstorno);
						} else {
							gravarVale(vale);
						}
						
						valeDuplicado.setAb39valor(valeDuplicado.getAb39valor().subtract(valorFinal.absolute()));
						
						baixarVales(valeDuplicado);
					}
				} else {
					//Se foi baixado mais
					gravarVale(vale);
					
					//Se tinha baixado parcial
					if(valeDuplicado != null) {
						// Example: stored 100 and new amount 60 give valorFinal 40. An open
						// remainder is reduced by 40 and settled; without one, the else branch
						// creates a new open record of 40.
						valeDuplicado.setAb39valor(valeDuplicado.getAb39valor().subtract(valorFinal));
						baixarVales(valeDuplicado);
					}//Se tinha baixado tudo.
					else {
						
						Ab39 vNovo = (Ab39) vale.clone();
						vNovo.setAb39id(null);
						vNovo.setAb39quita(0);
						vNovo.setAb39pagto(null);
						vNovo.setAb39valor(valorFinal);
						gravarVale(vNovo);
					}					
				}
			} else {//Se não utilizou vales parciais no baixa
				Ab39 valeDuplicado = voucherDao.findByUniqueKey(vale.getAb39num(), 0);
				
				//Se tinha baixado tudo.
				if(valeDuplicado == null) {
					// Amount unchanged and no open remainder: the record itself is reopened. It is
					// written through the DAO directly, because gravarVale refuses to set
					// Ab39quita back to 0 on a record stored with a higher value.
					vale.setAb39pagto(null);
					
					if(observacao != null) {
						vale.setAb39obs(vale.getAb39obs() == null ? observacao : vale.getAb39obs() + "\n" + observacao);
					}
					
					vale.setAb39quita(0);
					voucherDao.salvarEspecificoBOVales(vale);
				} else {
					//Se tinha baixado parcial					
					if(observacao != null) {
						valeDuplicado.setAb39obs(
								valeDuplicado.getAb39obs() == null ?
								observacao :
								valeDuplicado.getAb39obs() + "\n" + observacao
						);
					}
					
					// Amount unchanged with an open remainder: the used amount returns to it, e.g.
					// 30 used and 70 open gives 100 open, and the settled record is deleted.
					valeDuplicado.setAb39valor(valeDuplicado.getAb39valor().sum(vale.getAb39valor()));
					gravarVale(valeDuplicado);
					voucherDao.deleteEspecificoVale(vale);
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
	
	public void gerarVale(Decimal valorVale, Ab80 entidade, String observacao) throws Exception, ValidacaoException, ThreadCanceladaException {
		
		Transaction transaction = null;
		
		try {			
			// A null value, or one for which equals(0.0) holds, returns without opening a
			// transaction or creating a voucher.
			if((valorVale == null) || (valorVale.equals(0.0))) { 
				return;
			}
			
			if (entidade == null) {
				throw new ValidacaoException("Necessário informar a entidade para o vale.");
			}
			
			transaction = super.openTransaction();
			
			transaction.beginTransaction();
			
			super.setMensagem("Gerando lançamento de vale.");
			
			Ab39 voucher = new Ab39();
			
			// The new voucher starts open (Ab39quita 0, no Ab39pagto), which gravarVale accepts,
			// and receives the next number from findProxNumVale.
			voucher.setAb39quita(0);
			voucher.setAb39emis(new Date());
			voucher.setAb80(entidade);
			voucher.setAb39consumidor(null);
			voucher.setAb39obs(observacao);
			voucher.setAb39valor(valorVale);
			voucher.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(voucher.getNomeEmpCentralizadora()));
			voucher.setAb39du(MetodosDiversos.getDataUsrUltimaAlteracao());
			voucher.setAb39nv(getVariaveisDoSistema().getUsuarioLogado().getAa30nivelacesso());
			
			voucher.setAb39num(voucherDao.findProxNumVale()); 
			
			gravarVale(voucher);
			
			SPVConfig spvConfig = ProcessoMultitec.factory.getSPV0201BO().carregaArquivoDeInicializacao();
			
			// Printing runs only with a non-empty layout path and a positive copy count, and the
			// same JasperPrint is sent once per copy. This happens before commit, so a printing
			// exception reaches the catch and rollback.
			if (	(spvConfig.getCaminhoNomeIDMVale() != null && spvConfig.getCaminhoNomeIDMVale().length() > 0) && 
					(spvConfig.getNumeroCopiasIDMVale() != null && spvConfig.getNumeroCopiasIDMVale() > 0)
			) {
		
				super.setMensagem("Imprimindo Vale Gerado a partir do Troco.");
				
				JasperPrint jp = ProcessoMultitec.factory.getSPV0202P3BO().getDadosIDMAcertoFinanceiro(
						entidade, 
						null, 
						voucher, 
						null, 
						1, 
						spvConfig.getCaminhoNomeIDMVale()
				);
				
				for (int i = 0; i < spvConfig.getNumeroCopiasIDMVale(); i++) {
					ReportUtils.imprimirJasperPrintByNomeImpressora(jp, spvConfig.getNomeImpressoraIDM());
				}
				
			}			
			
			transaction.commit();
			
		} catch(Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
		
	}

}
