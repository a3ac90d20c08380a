/*
 * Gives EntidadeMultitec a concrete subclass whose ORM hooks all do nothing, so an entity instance
 * can exist without mapped properties, and a subclass can override just the hooks it needs.
 */
package sam.vo;

import java.util.Collection;
import java.util.List;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.ParametrosWhere;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;

public class EntidadeAdapter extends EntidadeMultitec{
/**
 * The no-argument form passes true for checkPkComposta to the superclass.
 */
public EntidadeAdapter(){this(true);}
public EntidadeAdapter(boolean checkPkComposta){super(checkPkComposta);}



/**
 * Every hook here returns null for objects, arrays and lists, 0 for ints, and otherwise does
 * nothing, so callers must handle null properties, values, relationships and ordering.
 */
public void ormQueryCreate(IResultSetControl rs, int aliasSufix) throws Exception {}
public void ormDuplicarLazy(EntidadeMultitec objTmp){}
public String getCampoId(){return null;};
public String[] getCamposF4(){return null;}
public String ormGetCampoVersao(){return null;}
public int ormGetIndexId(int classPosicao){return 0;}
public String getJoinF4(){ return null;}
public String getJoinNoFetchNavegacao() {return null;}
public String getNomeEmpCentralizadora(){return null;}
public String [] getOrderBy(){ return null;}
public PropriedadeVO[] ormGetPropriedades(){return null;}
public List<Collection> ormGetRegistrosCascade(){return null;}
public Relacionamento ormGetRelacionamentoByName(String atributoMaisGallery) throws Exception {return null;}
public List<Relacionamento> ormGetRelacionamentosCascade(){return null;}
public String ormGetSequenceName(){return null;}
public Object[] ormGetValores(){return null;}
public Long getValorId(){return null;}
public int ormGetValorVersao(){return 0;}
public ParametrosWhere getWhereNavegacao(){return null;}
public ParametrosWhere getWhereNavegacaoPgDown(){return null;}
public ParametrosWhere getWhereNavegacaoPgUp(){return null;}
/**
 * Both setters discard their argument, so getValorId still returns null and ormGetValorVersao
 * still returns 0 after they run.
 */
public void ormSetValorId(Long id){}
public void ormSetValorVersao(int version){}
/**
 * Never throws, so validation always passes for this type.
 */
public void validar() throws ValidacaoCadastroException{}
public List<Relacionamento> ormGetAllRelacionamentos() {return null;}


}
