/*
 * Maps a record with an id, a version and two foreign keys onto a lazily loadable entity for the
 * EntidadeMultitec ORM: ea08doc points to an Ea01 and ea08lcto to a Dc03. ormQueryCreate fills the
 * fields from a result set in the column order of propriedades, and ormGetValores writes them back
 * in that same order, with custom fields after the fixed ones. Every accessor except the id pair
 * first calls loadLazy, which fetches the full record and copies it in through ormDuplicarLazy.
 * The relationship descriptors are built on first use and cached in joins.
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
import sam.vo.scc.Dc03;
import sam.vo.scc.base.Dc03Base;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea08;

public abstract class Ea08Base extends EntidadeMultitec {
	/**
	 * Cache filled by criaRelacionamentos the first time any of the three relationship lookups
	 * runs, then reused by all of them.
	 */
	private List<Relacionamento> joins;
	protected Long ea08id;
	protected Integer ea08versao;
	protected Ea01 ea01;
	protected Dc03 dc03;

	/**
	 * Column order here fixes the read order in ormQueryCreate and the slots in ormGetValores.
	 * When custom fields exist, criaPropriedadesAgrupadas extends this list, and the custom values
	 * start at slot 4.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("ea08id", java.sql.Types.BIGINT),
			new PropriedadeVO("ea08versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ea08doc", java.sql.Types.BIGINT),
			new PropriedadeVO("ea08lcto", java.sql.Types.BIGINT) 
    };

	public Ea08Base(Long ea08id, boolean lazy) {
		super(lazy);
		this.ea08id = ea08id;
		// A new entity starts at version 1. When lazy is true, only the id is meaningful until the
		// first accessor triggers loadLazy.
		this.ea08versao = 1;
	}
	
	/**
	 * Deliberately skips loadLazy, because loadLazy itself needs the id to find the record.
	 */
	public Long getEa08id() {
		return this.ea08id;
	}
	public void setEa08id(Long ea08id) {
		this.ea08id = ea08id;
	}
	
	public Integer getEa08versao() {
		if(isLazy())
			loadLazy();
		return this.ea08versao;
	}
	public void setEa08versao(Integer ea08versao) {
		if(isLazy())
			loadLazy();
		// A change is reported only for an entity that already has an id and only when the value
		// differs. The argument 2 is the 1-based position of ea08versao in propriedades.
		if(this.getValorId() != null && !isEquals(this.ea08versao, ea08versao))
			informeAlteracao(2);
		this.ea08versao = ea08versao;
	}
	
	public Ea01 getEa01() {
		if(isLazy())
			loadLazy();
		return this.ea01;
	}
	public void setEa01(Ea01Base ea01) {
		if(isLazy())
			loadLazy();
		if(this.getValorId() != null && !isEquals(this.ea01, ea01))
			informeAlteracao(3);
		// The parameter is the base type, but the cast makes any argument that is not an Ea01 fail
		// with ClassCastException.
		this.ea01 = (Ea01) ea01;
	}
	
	public Dc03 getDc03() {
		if(isLazy())
			loadLazy();
		return this.dc03;
	}
	public void setDc03(Dc03Base dc03) {
		if(isLazy())
			loadLazy();
		if(this.getValorId() != null && !isEquals(this.dc03, dc03))
			informeAlteracao(4);
		this.dc03 = (Dc03) dc03;
	}
	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int indexId) throws Exception {
		// Reads the columns one after another from indexId. For example, indexId 1 reads the id at
		// 1, the version at 2, ea08doc at 3 and ea08lcto at 4, which leaves indexId at 5 for the
		// first custom field.
		this.ea08id = resultSet.getLong(indexId++);
		this.ea08versao = resultSet.getInteger(indexId++);
		// Only the foreign key is known here, so the related entities are created as lazy stubs
		// that load themselves on first access.
		this.ea01 = new Ea01(resultSet.getLong(indexId++), true);
		this.dc03 = new Dc03(resultSet.getLong(indexId++), true);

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
			// The DAO looks the record up by the runtime class and the id. A null result raises an
			// exception, which the catch below wraps again with the lookup failure as its cause.
			EntidadeMultitec registro = new EntidadeMultitecDAO().getInstancia(this.getClass(),getValorId());
			if(registro == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			ormDuplicarLazy(registro);
			// Cleared only after the copy succeeds, so a failed load leaves the entity lazy and
			// the next accessor tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// The loaded record must be an Ea08. Its fields are copied by reference, so the related
		// entities are shared with that instance.
		Ea08 obj = (Ea08) entidade;
		this.ea08id = obj.ea08id;
		this.ea08versao = obj.ea08versao;
		this.ea01 = obj.ea01;
		this.dc03 = obj.dc03;

		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int cont = 0; cont < customs.length; cont++) {
				setCustomFieldValue(customs[cont].getNome(), obj.getCustomFieldValue(customs[cont].getNome()), false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so the array also has room for custom fields. Related
		// entities are stored below as their ids rather than as objects.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getEa08id();
		valores[1] = this.getEa08versao();
		valores[2] = this.getEa01() == null ? null : this.getEa01().getValorId(); 
		valores[3] = this.getDc03() == null ? null : this.getDc03().getValorId(); 

		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int cont = 0; cont < customs.length; cont++) {
				valores[4 + cont] = getCustomFieldValue(customs[cont].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ea08id";
	}
	@Override
	public Long getValorId() {
		return ea08id;
	}
	@Override
	public void ormSetValorId(Long id) {
		this.ea08id = id;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "ea08versao";
	}
	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so the version change is reported to informeAlteracao and any
		// pending lazy load runs first.
		this.setEa08versao(versao);
	}
	@Override
	public int ormGetValorVersao() {
		return this.ea08versao;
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
		return 0 + posicao;
	}

	/**
	 * Builds the two joins. Each join names the local column, the target's id column and the
	 * setter, which is found by reflection on the runtime class. A missing setter surfaces as a
	 * RuntimeException, and the list is returned unmodifiable.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		try {
			List<Relacionamento> resultado = new ArrayList<Relacionamento>(2);
			Relacionamento rel = new Relacionamento();
	
			//EA01
			rel = new Relacionamento();
			rel.setJoinName("ea01");
			rel.setEntidadeDoParametro(new Ea01());
			rel.setColunaObjeto("ea08doc");
			rel.setColunaParametro("ea01id");
			rel.setMetodo(this.getClass().getMethod("setEa01", new Class[] { Ea01Base.class }));
			resultado.add(rel);
			
			//DC03
			rel = new Relacionamento();
			rel.setJoinName("dc03");
			rel.setEntidadeDoParametro(new Dc03());
			rel.setColunaObjeto("ea08lcto");
			rel.setColunaParametro("dc03id");
			rel.setMetodo(this.getClass().getMethod("setDc03", new Class[] { Dc03Base.class }));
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
		// This entity has no cascaded collections, and it returns null rather than an empty list.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(joins == null)
			joins = criaRelacionamentos();
		for (Relacionamento item : joins) {
			// Join names match without regard to case. The method returns null when no join
			// matches.
			if(item.getJoinName().equalsIgnoreCase(joinName))
				return item;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null)
			joins = criaRelacionamentos();
		// A new list is filtered from the cached joins on each call.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento item : joins) {
			if(item.isCascadeJoin())
				lista.add(item);
		}
		return lista;
	}

	/**
	 * Equality compares only the ids of the two related entities, not this entity's own id or
	 * version. So two entities pointing at the same Ea01 and Dc03 are equal, and so are two whose
	 * relations are both null.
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
		Ea08 p = (Ea08) obj;

		// The own fields are already loaded above, while the other object's fields are read
		// through getters so that it loads itself too.
		if (this.ea01 == null) {
			if (p.getEa01() != null)
				return false;
		} else {
			if (p.getEa01() == null)
				return false;
			if (this.ea01.getValorId() == null) {
				if (p.getEa01().getValorId() != null)
					return false;
			} else if (!this.ea01.getValorId().equals(p.getEa01().getValorId()))
				return false;
		}

		if (this.dc03 == null) {
			if (p.getDc03() != null)
				return false;
		} else {
			if (p.getDc03() == null)
				return false;
			if (this.dc03.getValorId() == null) {
				if (p.getDc03().getValorId() != null)
					return false;
			} else if (!this.dc03.getValorId().equals(p.getDc03().getValorId()))
				return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy())
			loadLazy();
		// The hash uses the same two ids as equals, joined as text. For example, ea01 id 12 and
		// dc03 id 3 give the string "123", and a missing id adds nothing.
		StringBuffer st = new StringBuffer("");
		st.append(this.ea01 == null || this.ea01.getValorId() == null ? "" : this.ea01.getValorId());
		st.append(this.dc03 == null || this.dc03.getValorId() == null ? "" : this.dc03.getValorId());
		return st.toString().hashCode();
	}

	@Override
	public String toString() {
		if(isLazy())
			loadLazy();
		int indice = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valor = ormGetValores();
		// Only the fixed columns are listed, for example
		// "ea08id=5;ea08versao=1;ea08doc=7;ea08lcto=9". Custom values in ormGetValores are not
		// printed.
		for (PropriedadeVO prop : propriedades) {
			if (indice != 0)
				sb.append(";");
			sb.append(prop.getNome()).append("=").append(valor[indice]);
			indice++;
		}
		return sb.toString();
	}

	/**
	 * No validation rules are applied for this entity.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
