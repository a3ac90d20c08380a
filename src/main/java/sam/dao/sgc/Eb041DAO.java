/*
 * Blocks the generic writes inherited from Eb041DAOBase. Both delete variants, save, saveOrUpdate
 * and update each throw UnsupportedOperationException, so Eb041 rows cannot be created, changed or
 * removed through these calls. Every other method is inherited unchanged.
 */
package sam.dao.sgc;

import sam.dao.sgc.base.Eb041DAOBase;
import sam.types.EntidadeMultitec;

public class Eb041DAO extends Eb041DAOBase {

	@Override
	public void delete(Long id) {
		throw new UnsupportedOperationException("Não é permitido excluir Lançamentos Contábeis através deste método " +
				"utilize o Businnes Object");
	}

	@Override
	public void delete(EntidadeMultitec entidade) throws Exception {
		throw new UnsupportedOperationException("Não é permitido excluir Lançamentos Contábeis através deste método " +
				"utilize o Businnes Object");
	}
	
	@Override
	public void save(EntidadeMultitec entidade) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método " +
				"utilize o Businnes Object");
	}
	
	@Override
	public void saveOrUpdate(EntidadeMultitec entidade)	throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método " +
				"utilize o Businnes Object");
	}
	
	@Override
	public void update(EntidadeMultitec entidade) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método " +
				"utilize o Businnes Object");
	}
}
