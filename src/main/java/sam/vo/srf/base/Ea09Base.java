/*
 * Maps a record with an id, a version, a plain control integer and two separate foreign keys to
 * Ea01 (ea09doc and ea09docct) onto a lazily loadable ORM entity. Both links target the same
 * entity type, so each one has its own field, setter and named join. Rows enter through
 * ormQueryCreate and leave through ormGetValores, both following propriedades, with custom fields
 * appended after the five fixed columns. Accessors other than the id pair call loadLazy before
 * touching any field. Setters report changes to informeAlteracao only after the entity has an id.
 */
package sam.vo.srf.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea09;

public abstract class Ea09Base extends EntidadeMultitec {
	private List<Relacionamento> joins;
	protected Long ea09id;
	protected Integer ea09versao;
	/**
	 * Resolved through column ea09doc and the join named "ea01ByEa09doc".
	 */
	protected Ea01 ea01ByEa09doc;
	/**
	 * Resolved through column ea09docct and the join named "ea01ByEa09docct". It is a different
	 * Ea01 link from the one above.
	 */
	protected Ea01 ea01ByEa09docct;
	protected Integer ea09ctrl;

	/**
	 * There are five fixed columns in this order, and custom fields, when present, start at slot 5
	 * of the value array.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("ea09id", java.sql.Types.BIGINT),
			new PropriedadeVO("ea09versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ea09doc", java.sql.Types.BIGINT),
			new PropriedadeVO("ea09docct", java.sql.Types.BIGINT),
			new PropriedadeVO("ea09ctrl", java.sql.Types.INTEGER) 
    };

	/**
	 * The version starts at 1. A lazy instance needs only its id until some accessor loads the
	 * rest.
	 */
	public Ea09Base(Long ea09id, boolean lazy) {
		super(lazy);
		this.ea09id = ea09id;
		this.ea09versao = 1;
	}
	
	/**
	 * Reads the id without loading, since loadLazy depends on it.
	 */
	public Long getEa09id() {
		return this.ea09id;
	}
	public void setEa09id(Long ea09id) {
		this.ea09id = ea09id;
	}
	
	public Integer getEa09versao() {
		if(isLazy())
			loadLazy();
		return this.ea09versao;
	}
	public void setEa09versao(Integer ea09versao) {
		if(isLazy())
			loadLazy();
		// The argument 2 is the 1-based position of ea09versao in propriedades. Nothing is
		// reported while the id is still null.
		if(this.getValorId() != null && !isEquals(this.ea09versao, ea09versao))
			informeAlteracao(2);
		this.ea09versao = ea09versao;
	}
	
	public Ea01 getEa01ByEa09doc() {
		if(isLazy())
			loadLazy();
		return this.ea01ByEa09doc;
	}
	public void setEa01ByEa09doc(Ea01Base ea01ByEa09doc) {
		if(isLazy())
			loadLazy();
		// The argument 3 matches ea09doc as the third column. Comparing through isEquals avoids
		// reporting a change when the same value is set again.
		if(this.getValorId() != null && !isEquals(this.ea01ByEa09doc, ea01ByEa09doc))
			informeAlteracao(3);
		this.ea01ByEa09doc = (Ea01) ea01ByEa09doc;
	}
	
	public Ea01 getEa01ByEa09docct() {
		if(isLazy())
			loadLazy();
		return this.ea01ByEa09docct;
	}
	public void setEa01ByEa09docct(Ea01Base ea01ByEa09docct) {
		if(isLazy())
			loadLazy();
		// The argument 4 matches ea09docct as the fourth column.
		if(this.getValorId() != null && !isEquals(this.ea01ByEa09docct, ea01ByEa09docct))
			informeAlteracao(4);
		this.ea01ByEa09docct = (Ea01) ea01ByEa09docct;
	}
	
	public Integer getEa09ctrl() {
		if(isLazy())
			loadLazy();
		return this.ea09ctrl;
	}
	public void setEa09ctrl(Integer ea09ctrl) {
		if(isLazy())
			loadLazy();
		// The argument 5 matches ea09ctrl as the fifth column.
		if(this.getValorId() != null && !isEquals(this.ea09ctrl, ea09ctrl))
			informeAlteracao(5);
		this.ea09ctrl = ea09ctrl;
	}
	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int indexId) throws Exception {
		// The columns are consumed in sequence. Starting at indexId 1, the fixed columns occupy 1
		// to 5, so the custom fields are read from 6 onward.
		this.ea09id = resultSet.getLong(indexId++);
		this.ea09versao = resultSet.getInteger(indexId++);
		// Both links become lazy Ea01 stubs that carry only the key read from the row.
		this.ea01ByEa09doc = new Ea01(resultSet.getLong(indexId++), true);
		this.ea01ByEa09docct = new Ea01(resultSet.getLong(indexId++), true);
		this.ea09ctrl = resultSet.getInteger(indexId++);

		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int cont = 0; cont < customs.length; cont++) {
				setCustomFieldValue(customs[cont].getNome(), resultSet.getObject(indexId + cont, MultiSQLType.NO_TYPED), false);
			}
		}
    }

	/* Seção de conversão, validação e dos métodos utilizados pela ORM */
	
	private void loadLazy() {
		try {
			// The lookup uses the runtime class and the current id, and any failure, including a
			// missing record, is rethrown as MultitecRuntimeException.
			EntidadeMultitec registro = new EntidadeMultitecDAO().getInstancia(this.getClass(),getValorId());
			if(registro == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			ormDuplicarLazy(registro);
			// Set only after the copy, so an exception keeps the entity lazy and lets a later
			// access retry.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// Requires an Ea09 and shares its related Ea01 references instead of copying them.
		Ea09 obj = (Ea09) entidade;
		this.ea09id = obj.ea09id;
		this.ea09versao = obj.ea09versao;
		this.ea01ByEa09doc = obj.ea01ByEa09doc;
		this.ea01ByEa09docct = obj.ea01ByEa09docct;
		this.ea09ctrl = obj.ea09ctrl;

		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int cont = 0; cont < customs.length; cont++) {
				setCustomFieldValue(customs[cont].getNome(), obj.getCustomFieldValue(customs[cont].getNome()), false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores() {
		// The length includes the custom columns when any exist. Each Ea01 link is stored as its
		// id, or as null when the link is absent.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getEa09id();
		valores[1] = this.getEa09versao();
		valores[2] = this.getEa01ByEa09doc() == null ? null : this.getEa01ByEa09doc().getValorId(); 
		valores[3] = this.getEa01ByEa09docct() == null ? null : this.getEa01ByEa09docct().getValorId(); 
		valores[4] = this.getEa09ctrl(); 

		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int cont = 0; cont < customs.length; cont++) {
				valores[5 + cont] = getCustomFieldValue(customs[cont].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ea09id";
	}
	@Override
	public Long getValorId() {
		return ea09id;
	}
	@Override
	public void ormSetValorId(Long id) {
		this.ea09id = id;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "ea09versao";
	}
	@Override
	public void ormSetValorVersao(int versao) {
		// Routed through setEa09versao so that lazy loading and change reporting also apply to
		// version updates made by the ORM.
		this.setEa09versao(versao);
	}
	@Override
	public int ormGetValorVersao() {
		return this.ea09versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null)
			return criaPropriedadesAgrupadas(this.propriedades);
		return this.propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ea_sequence";
	}
	@Override
	public int ormGetIndexId(int posicao) {
		// The position is returned unchanged, with no offset.
		return 0 + posicao;
	}

	/**
	 * Both joins point to Ea01's ea01id column and differ only in the local column and the setter.
	 * The setters are looked up on the runtime class, so a subclass must keep them public.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		try {
			List<Relacionamento> resultado = new ArrayList<Relacionamento>(2);
			Relacionamento rel = new Relacionamento();
	
			//EA01ByEa09doc
			rel = new Relacionamento();
			rel.setJoinName("ea01ByEa09doc");
			rel.setEntidadeDoParametro(new Ea01());
			rel.setColunaObjeto("ea09doc");
			rel.setColunaParametro("ea01id");
			rel.setMetodo(this.getClass().getMethod("setEa01ByEa09doc", new Class[] { Ea01Base.class }));
			resultado.add(rel);
			
			//EA01ByEa09docct
			rel = new Relacionamento();
			rel.setJoinName("ea01ByEa09docct");
			rel.setEntidadeDoParametro(new Ea01());
			rel.setColunaObjeto("ea09docct");
			rel.setColunaParametro("ea01id");
			rel.setMetodo(this.getClass().getMethod("setEa01ByEa09docct", new Class[] { Ea01Base.class }));
			resultado.add(rel);
			return Collections.unmodifiableList(resultado);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null)
			joins = criaRelacionamentos();
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// No cascaded collections exist here, and the method returns null rather than an empty
		// list.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(joins == null)
			joins = criaRelacionamentos();
		for (Relacionamento item : joins) {
			// The name match ignores case, so "EA01BYEA09DOC" finds the first join, and the method
			// returns null when no join matches.
			if(item.getJoinName().equalsIgnoreCase(joinName))
				return item;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null)
			joins = criaRelacionamentos();
		// A new list is built on every call from the cached joins.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento item : joins) {
			if(item.isCascadeJoin())
				lista.add(item);
		}
		return lista;
	}

	/**
	 * Only the ids of the two Ea01 links decide equality, while the own id, the version and
	 * ea09ctrl are ignored. For example, two records with doc 4 and docct 9 are equal even when
	 * their ctrl values differ.
	 */
	@Override
	public boolean equals(Object obj) {
		if(isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Ea09 p = (Ea09) obj;

		// This side reads fields directly after the load above, and the other side is read through
		// getters so that it loads itself.
		if (this.ea01ByEa09doc == null) {
			if (p.getEa01ByEa09doc() != null)
				return false;
		} else {
			if (p.getEa01ByEa09doc() == null)
				return false;
			if (this.ea01ByEa09doc.getValorId() == null) {
				if (p.getEa01ByEa09doc().getValorId() != null)
					return false;
			} else if (!this.ea01ByEa09doc.getValorId().equals(p.getEa01ByEa09doc().getValorId()))
				return false;
		}

		if (this.ea01ByEa09docct == null) {
			if (p.getEa01ByEa09docct() != null)
				return false;
		} else {
			if (p.getEa01ByEa09docct() == null)
				return false;
			if (this.ea01ByEa09docct.getValorId() == null) {
				if (p.getEa01ByEa09docct().getValorId() != null)
					return false;
			} else if (!this.ea01ByEa09docct.getValorId().equals(p.getEa01ByEa09docct().getValorId()))
				return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy())
			loadLazy();
		// Uses the same two ids as equals, so equal objects get equal hashes. For example, ids 4
		// and 9 give the text "49", and a missing link contributes an empty string.
		StringBuffer st = new StringBuffer("");
		st.append(this.ea01ByEa09doc == null || this.ea01ByEa09doc.getValorId() == null ? "" : this.ea01ByEa09doc.getValorId());
		st.append(this.ea01ByEa09docct == null || this.ea01ByEa09docct.getValorId() == null ? "" : this.ea01ByEa09docct.getValorId());
		return st.toString().hashCode();
	}

	@Override
	public String toString() {
		if(isLazy())
			loadLazy();
		int indice = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valor = ormGetValores();
		// Only the five fixed columns are printed, so custom values are left out of the text.
		for (PropriedadeVO prop : propriedades) {
			if (indice != 0)
				sb.append(";");
			sb.append(prop.getNome()).append("=").append(valor[indice]);
			indice++;
		}
		return sb.toString();
	}

	/**
	 * Nothing is validated for this entity.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
