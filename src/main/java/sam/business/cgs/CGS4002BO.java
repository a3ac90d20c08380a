/*
 * Left-pads numeric codes with zeros to a given width, first for every worker (Ab83) and then for
 * the records read through Fb01DAO, all in one transaction. A code counts as numeric only if every
 * character is a digit; other codes are left untouched. A duplicate worker code aborts the run
 * with a ValidacaoException naming that code.
 */
package sam.business.cgs;

import java.util.List;

import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.exception.UniqueConstraintException;
import cadastro.Ab83;
import sam.vo.sfp.Fb01;

public class CGS4002BO 
	extends 
	ProcessoMultitec {
	
	private Ab83DAO ab83dao;
	private Fb01DAO fb01dao;
	
	public CGS4002BO() {
		this.ab83dao = RootDAO.factory.getAb83DAO();
		this.fb01dao = RootDAO.factory.getFb01DAO();
	}
	
	/**
	 * The format only pads, so codes longer than digitos keep their length. "42" with 5 digits
	 * becomes "00042", and leading zeros are dropped by parsing first, so "007" with 2 digits
	 * becomes "07".
	 */
	public void formatarCodigosTrabalhadores(int digitos) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;		
		
		try {						
			
			super.setMensagem("Formatando códigos.");			
											
			transaction = super.openTransaction();
			transaction.beginTransaction(); 
			
			List<Ab83> workers = ab83dao.findAll();
			if(workers!=null && workers.size()>0) {			
				int cont=0;
				int size=workers.size();
				for(Ab83 worker : workers) {
					if (super.isCancelado()) throw new ThreadCanceladaException();
					// Progress is published every 10 workers.
					if(cont%10==0) setMensagem("Formatando códigos dos trabalhadores. "+cont+" de "+size); 
					String codAtual = worker.getAb83codigo();
					boolean numerico=true;
					for(int i=0;i<codAtual.length();i++)
						if(!Character.isDigit(codAtual.charAt(i))) numerico=false;
					if(numerico){						
						int codInt = Integer.parseInt(codAtual);						
						worker.setAb83codigo(String.format("%0"+digitos+"d",codInt));
						try {
							ab83dao.saveOrUpdate(worker);
						} catch (UniqueConstraintException e) {
							RootDAO.rollback(transaction);
							throw new ValidacaoException("A formatação não foi concluída. Já existe um trabalhador com o código "+worker.getAb83codigo()+".");
						}
					}
					cont++;
				}
			}
			
			Long size=fb01dao.findCountFb01s();
			int cont=0;
			// Records are read in pages of 1000, with i advancing by 1000 from 0. Cancellation is
			// checked once per page, not once per record.
			for(int i=0;i<=size;i+=1000) {	
				if (super.isCancelado()) throw new ThreadCanceladaException();
				for(Fb01 arquivo : fb01dao.findAllFb01sPaginado(i, 1000)) {
					// Progress is published every 100 records, counted across pages by cont.
					if(cont%100==0) setMensagem("Formatando códigos dos arquivos de valores. "+cont+" de "+size);
					String codAtual = arquivo.getFb01codigo();
					boolean numerico=true;
					for(int j=0;j<codAtual.length();j++)
						if(!Character.isDigit(codAtual.charAt(j))) numerico=false;
					if(numerico){						
						int codInt = Integer.parseInt(codAtual);						
						arquivo.setFb01codigo(String.format("%0"+digitos+"d",codInt));					
						fb01dao.saveOrUpdate(arquivo);
					}
					cont++;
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
