/*
 * Holds one Ed252 record as a persistent entity and moves its values between result sets, the
 * entity DAO and change tracking. Each getter and setter except the id pair first calls loadLazy,
 * which fetches the full row by id and copies it in through ormDuplicarLazy. Setters on a record
 * that has an id report the changed property to informeAlteracao. The order of propriedades fixes
 * the column positions read in ormQueryCreate and written in ormGetValores, with custom fields
 * appended after the ten fixed ones. The two foreign keys are described by relationships that are
 * built once and cached in joins.
 */
package sam.vo.sgt.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab19;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.sgt.Ed25;
import sam.vo.sgt.Ed252;

public abstract class Ed252Base extends EntidadeMultitec {
	/**
	 * Column metadata in positional order; ed252apur and ed252codajuste are the foreign-key
	 * columns held as the ed25 and ab19 objects.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("ed252id",Types.BIGINT),
			new PropriedadeVO("ed252versao",Types.INTEGER),
			new PropriedadeVO("ed252apur",Types.BIGINT),
			new PropriedadeVO("ed252codajuste",Types.BIGINT),
			new PropriedadeVO("ed252descr",Types.VARCHAR),
			new PropriedadeVO("ed252valor",Types.DOUBLE),
			new PropriedadeVO("ed252numda",Types.VARCHAR),
			new PropriedadeVO("ed252numproc",Types.VARCHAR),
			new PropriedadeVO("ed252proc",Types.INTEGER),
			new PropriedadeVO("ed252descrproc",Types.VARCHAR),
	};
	protected Long ed252id;
	protected Integer ed252versao;
	protected Ed25 ed25;
	protected Ab19 ab19;
	protected String ed252descr;
	protected Decimal ed252valor;
	protected String ed252numda;
	protected String ed252numproc;
	protected Integer ed252proc;
	protected String ed252descrproc;

	/**
	 * New instances start at version 1; with lazy true only the id is known until the first field
	 * access loads the rest.
	 */
	public Ed252Base(Long ed252id, boolean lazy) {
		super(lazy);
		this.ed252id = ed252id;
		this.ed252versao = 1;
	}

	/**
	 * No lazy load here, because loadLazy itself needs the id to find the row.
	 */
	public Long getEd252id()  {
		return this.ed252id; 
	}
	public void setEd252id(Long ed252id)  {
		this.ed252id = ed252id; 
	}
	public Integer getEd252versao()  {
		if(isLazy()) loadLazy();
		return this.ed252versao; 
	}
	/**
	 * The change index is the property's position in propriedades plus one, so ed252versao at
	 * position 1 reports 2. Loading first makes the comparison use the stored value rather than an
	 * unloaded null. Records without an id report nothing.
	 */
	public void setEd252versao(Integer ed252versao)  {
		if(isLazy()) loadLazy();
		if(this.getValorId()!= null && !isEquals(this.ed252versao, ed252versao))
			informeAlteracao(2);
		this.ed252versao = ed252versao; 
	}
	public Ed25 getEd25() {
		if(isLazy()) loadLazy();
		return ed25;
	}
	/**
	 * Accepts the base type but stores a cast to Ed25, so a different Ed25Base subclass fails with
	 * ClassCastException.
	 */
	public void setEd25(Ed25Base ed25) {
		if(isLazy()) loadLazy();
		if(this.getValorId()!= null && !isEquals(this.ed25 ,ed25))
			informeAlteracao(3);
		this.ed25 = (Ed25) ed25;
	}
	public Ab19 getAb19() {
		if(isLazy()) loadLazy();
		return ab19;
	}
	public void setAb19(Ab19Base ab19) {
		if(isLazy()) loadLazy();
		if(this.getValorId()!= null && !isEquals(this.ab19 ,ab19))
			informeAlteracao(4);
		this.ab19 = (Ab19) ab19;
	}
	public String getEd252descr()  {
		if(isLazy()) loadLazy();
		return this.ed252descr; 
	}
	public void setEd252descr(String ed252descr)  {
		if(isLazy()) loadLazy();
		if(this.getValorId()!= null && !isEquals(this.ed252descr, ed252descr))
			informeAlteracao(5);
		this.ed252descr = ed252descr; 
	}
	public Decimal getEd252valor()  {
		if(isLazy()) loadLazy();
		return this.ed252valor; 
	}
	public void setEd252valor(Decimal ed252valor)  {
		if(isLazy()) loadLazy();
		if(this.getValorId()!= null && !isEquals(this.ed252valor, ed252valor))
			informeAlteracao(6);
		this.ed252valor = ed252valor; 
	}
	public String getEd252numda()  {
		if(isLazy()) loadLazy();
		return this.ed252numda; 
	}
	public void setEd252numda(String ed252numda)  {
		if(isLazy()) loadLazy();
		if(this.getValorId()!= null && !isEquals(this.ed252numda, ed252numda))
			informeAlteracao(7);
		this.ed252numda = ed252numda; 
	}
	public String getEd252numproc()  {
		if(isLazy()) loadLazy();
		return this.ed252numproc; 
	}
	public void setEd252numproc(String ed252numproc)  {
		if(isLazy()) loadLazy();
		if(this.getValorId()!= null && !isEquals(this.ed252numproc, ed252numproc))
			informeAlteracao(8);
		this.ed252numproc = ed252numproc; 
	}
	public Integer getEd252proc()  {
		if(isLazy()) loadLazy();
		return this.ed252proc; 
	}
	public void setEd252proc(Integer ed252proc)  {
		if(isLazy()) loadLazy();
		if(this.getValorId()!= null && !isEquals(this.ed252proc, ed252proc))
			informeAlteracao(9);
		this.ed252proc = ed252proc; 
	}
	public String getEd252descrproc()  {
		if(isLazy()) loadLazy();
		return this.ed252descrproc; 
	}
	public void setEd252descrproc(String ed252descrproc)  {
		if(isLazy()) loadLazy();
		if(this.getValorId()!= null && !isEquals(this.ed252descrproc, ed252descrproc))
			informeAlteracao(10);
		this.ed252descrproc = ed252descrproc; 
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int startPos)throws Exception {
		this.ed252id =  rs.getLong(startPos + 0);
		this.ed252versao =  rs.getInteger(startPos + 1);
		this.ed25 = new Ed25(rs.getLong(startPos + 2), true);
		this.ab19 = new Ab19(rs.getLong(startPos + 3), true);
		this.ed252descr = rs.getString(startPos + 4);
		this.ed252valor = rs.getDecimal(startPos + 5);
		this.ed252numda = rs.getString(startPos + 6);
		this.ed252numproc = rs.getString(startPos + 7);
		this.ed252proc = rs.getInteger(startPos + 8);
		this.ed252descrproc = rs.getString(startPos + 9);
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				Object valor = rs.getObject(
						startPos + 10 + i,
						MultiSQLType.NO_TYPED);
				setCustomFieldValue(customFields[i].getNome(), valor, false);
			}
		}
	}

	/**
	 * The not-found exception is thrown inside the try, so it reaches callers wrapped as the cause
	 * of the general load error. isLazy is cleared only after the copy succeeds.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec e = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (e == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			this.ormDuplicarLazy(e);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}//loadLazy

	@Override
	public void ormDuplicarLazy(EntidadeMultitec ent) {
		Ed252 instance = (Ed252)ent;
		this.ed252id = instance.ed252id;
		this.ed252versao = instance.ed252versao;
		this.ed25 = instance.ed25;
		this.ab19 = instance.ab19;
		this.ed252descr = instance.ed252descr;
		this.ed252valor = instance.ed252valor;
		this.ed252numda = instance.ed252numda;
		this.ed252numproc = instance.ed252numproc;
		this.ed252proc = instance.ed252proc;
		this.ed252descrproc = instance.ed252descrproc;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), instance.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}//operacao ormDuplicar

	@SuppressWarnings("unused")
	@Override
	public Object[] ormGetValores() {
		// The array length comes from ormGetPropriedades, so it includes one slot per custom
		// field. Related entities are reduced to their ids, matching the ed252apur and
		// ed252codajuste columns.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getEd252id();
		valores[1] = getEd252versao();
		valores[2] = getEd25()==null ? null : getEd25().getValorId();
		valores[3] = getAb19()==null ? null : getAb19().getValorId();
		valores[4] = getEd252descr();
		valores[5] = getEd252valor();
		valores[6] = getEd252numda();
		valores[7] = getEd252numproc();
		valores[8] = getEd252proc();
		valores[9] = getEd252descrproc();
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				valores[10+i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}
	
	@Override
	public String getCampoId() {
		return "ed252id";
	}
	@Override
	public Long getValorId() {
		return ed252id;
	}
	@Override
	public void ormSetValorId(Long id) {
		this.ed252id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ed252versao";
	}
	/**
	 * Goes through the setter, so a version bump on a saved record is also reported as change 2.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setEd252versao(versao);
	}
	@Override
	public int ormGetValorVersao() {
		return this.ed252versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ed_sequence";
	}
	@Override
	public int ormGetIndexId(int startPos) {
		return startPos  + 0;
	}	

	/**
	 * Built on first use by any of the three relationship methods and then shared; the list is
	 * unmodifiable.
	 */
	private List<Relacionamento> joins;
	
	@SuppressWarnings("unused")
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> list = new ArrayList<Relacionamento>(2);
		Relacionamento rel = null;
		try {
			rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("ed25");
			rel.setEntidadeDoParametro(new Ed25());
			rel.setColunaObjeto("ed252apur");
			rel.setColunaParametro("ed25id");
			rel.setMetodo(this.getClass().getMethod("setEd25",Ed25Base.class));
			list.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab19");
			rel.setEntidadeDoParametro(new Ab19());
			rel.setColunaObjeto("ed252codajuste");
			rel.setColunaParametro("ab19id");
			rel.setMetodo(this.getClass().getMethod("setAb19",Ab19Base.class));
			list.add(rel);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
		 return Collections.unmodifiableList(list);
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins) {
			if(relacionamento.getJoinName().equalsIgnoreCase(joinName)) {
				return relacionamento;
			}
		}
		return null;
	}	


	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Relacionamento rel : joins) {
			if(rel.isCascadeJoin()) {
				list.add(rel);
			}
		}
		return list;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(isLazy()) loadLazy();
		if (this == obj) { return true; }
		if (null == obj) { return false; }
		if (this.getClass() != obj.getClass()) { return false; }
		return false;
	}
	
	@Override
	public int hashCode() {
		if(isLazy()) loadLazy();
		return super.hashCode();
	}
	
	@Override
	public String toString() {
		if(isLazy()) loadLazy();
		int i = 0;
		StringBuilder toString = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO propriedade : propriedades) {
			if (i != 0)
				toString.append(";");
			toString.append(propriedade.getNome()).append("=")
					.append(valores[i]);
			i++;
		}
		return toString.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}//operacao validar
	
}//classe
